// Stand-in for kotlin-reflect's NotFoundClasses (R8 named it resolution.NotFoundClasses), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package resolution

import descriptors.ClassKind
import descriptors.Modality
import descriptors.ModuleDescriptor
import impl.ClassDescriptorImpl
import names.ClassId
import names.Name
import storage.StorageManager

/**
 * Unlike kotlin-reflect's NotFoundClasses, getClass here builds a new, uncached descriptor without
 * type parameters on every call.
 */
class NotFoundClasses(val storageManager: StorageManager, val module: ModuleDescriptor) {
    /** A placeholder class for an id the module cannot find. */
    fun getClass(classId: ClassId): ClassDescriptorImpl = ClassDescriptorImpl(
        module, Name(classId.relativeClassName.segments.last()), Modality.FINAL, ClassKind.CLASS, emptyList(), storageManager
    )
}
