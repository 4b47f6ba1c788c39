// Stand-in for kotlin-reflect's KotlinBuiltIns (R8 name core.BuiltIns), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package core

abstract class BuiltIns {
    abstract fun builtInsModule(): descriptors.ModuleDescriptor
    abstract fun anyType(): types.SimpleType
    abstract fun builtInClassByFqName(fqName: names.FqName): TypedClass

    /** A class descriptor with its default type. */
    interface TypedClass {
        fun defaultType(): types.SimpleType
    }
}
