// Stand-in for kotlin-reflect's KotlinBuiltIns (R8 named it core.BuiltIns), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package core

import descriptors.ModuleDescriptor
import impl.ClassDescriptorImpl
import names.FqName
import types.SimpleType

abstract class BuiltIns {
    abstract fun builtInsModule(): ModuleDescriptor

    abstract fun anyType(): SimpleType

    abstract fun builtInClassByFqName(fqName: FqName?): ClassDescriptorImpl
}
