// Stand-in for kotlin-reflect's NotFoundClasses (R8 name resolution.NotFoundClasses): a placeholder class for
// an id the module lacks, as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package resolution

import core.BuiltIns
import names.ClassId

class NotFoundClasses(val storageManager: storage.StorageManager, val module: descriptors.ModuleDescriptor) {
    class NotFoundClass(val classId: ClassId) : BuiltIns.TypedClass, types.SimpleType {
        override fun defaultType(): types.SimpleType = this
    }

    fun getClass(classId: ClassId): BuiltIns.TypedClass = NotFoundClass(classId)
}
