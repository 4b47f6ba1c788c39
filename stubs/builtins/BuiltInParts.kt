// Stand-ins for kotlin-reflect's JVM built-in class factory (the Cloneable interface), built-ins customizer with
// its settings, built-in member scope and platform built-ins (R8 names in builtins), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package builtins

import descriptors.ModuleDescriptor
import names.ClassId
import names.FqName
import names.Name
import storage.StorageManager

abstract class BuiltInClassFactory {
    abstract val computeContainingDeclaration: (Any?) -> Any?
    abstract val module: ModuleDescriptor

    companion object {
        @JvmField val INTERFACE_NAME = Name("Cloneable")
        @JvmField val INTERFACE_CLASS_ID = ClassId(FqName(listOf("kotlin")), INTERFACE_NAME)
    }
}

class BuiltInsCustomizer(val module: ModuleDescriptor, val storageManager: StorageManager, private val computeSettings: () -> Any?) {
    class Settings(val ownerModule: ModuleDescriptor, val isAdditionalBuiltInsFeatureSupported: Boolean)

    private val computed by lazy { computeSettings() as Settings }

    fun settings(): Settings = computed
}

class InterfaceMemberScope(val storageManager: StorageManager, val classDescriptor: descriptors.ClassDescriptor)

abstract class PlatformBuiltIns : core.BuiltIns()
