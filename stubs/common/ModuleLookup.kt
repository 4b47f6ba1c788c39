// Stand-in for kotlin-reflect's findNonGenericClassAcrossDependencies (R8 named it common.ModuleLookup), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package common

import descriptors.ModuleDescriptor
import impl.ClassDescriptorImpl
import names.ClassId
import resolution.NotFoundClasses

object ModuleLookup {
    @JvmStatic
    fun findClassAcrossDependencies(module: ModuleDescriptor, classId: ClassId, notFoundClasses: NotFoundClasses): ClassDescriptorImpl =
        module.findClass(classId) ?: notFoundClasses.getClass(classId)
}
