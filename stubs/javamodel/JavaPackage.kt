// Stand-in for kotlin-reflect's JavaPackage (R8 named it javamodel.JavaPackage), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package javamodel

import names.FqName

interface JavaPackage {
    val fqName: FqName
}
