// Stand-in for kotlin-reflect's Java annotation descriptor (R8 name javaload.JavaAnnotationDescriptor), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package javaload

interface JavaAnnotationDescriptor {
    val fqName: names.FqName
}
