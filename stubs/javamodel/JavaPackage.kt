// Stand-in for kotlin-reflect's JavaPackage (R8 name javamodel.JavaPackage), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package javamodel

interface JavaPackage {
    val fqName: names.FqName
}
