// Stand-ins for kotlin-reflect's JvmBuiltIns, JvmBuiltInsCustomizer, JvmBuiltInClassDescriptorFactory
// and CloneableClassScope (R8 named them builtins.PlatformBuiltIns / BuiltInsCustomizer /
// BuiltInClassFactory / InterfaceMemberScope), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package builtins

import core.BuiltIns
import descriptors.ModuleDescriptor
import impl.ClassDescriptorImpl
import names.ClassId
import names.FqName
import names.Name
import storage.StorageManager

abstract class PlatformBuiltIns : BuiltIns() {
    /** The settings the customizer computes on first use. */
    abstract fun settings(): BuiltInsCustomizer.Settings
}

class BuiltInsCustomizer(
    val module: ModuleDescriptor,
    val storageManager: StorageManager,
    private val settingsComputation: () -> Any?
) {
    class Settings(val ownerModule: ModuleDescriptor)

    fun settings(): Settings = settingsComputation() as Settings
}

abstract class BuiltInClassFactory {
    abstract val computeContainingDeclaration: (ModuleDescriptor) -> Any?
    abstract val module: ModuleDescriptor

    companion object {
        @JvmField val INTERFACE_NAME = Name("Cloneable")
        @JvmField val INTERFACE_CLASS_ID = ClassId(FqName(listOf("kotlin")), INTERFACE_NAME)
    }
}

class InterfaceMemberScope(val storageManager: StorageManager, val containingClass: ClassDescriptorImpl)
