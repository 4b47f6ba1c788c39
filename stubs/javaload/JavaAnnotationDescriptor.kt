// Stand-in for kotlin-reflect's Java annotation descriptor (R8 named it javaload.JavaAnnotationDescriptor), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package javaload

import names.FqName

interface JavaAnnotationDescriptor {
    val fqName: FqName?
}
