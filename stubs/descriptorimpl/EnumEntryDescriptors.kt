package descriptorimpl

import descriptors.ClassDescriptor
import names.Name

/* Stand-in for kotlin-reflect's internal EnumEntrySyntheticClassDescriptor and SyntheticJavaPropertyDescriptor (R8 named it descriptorimpl.EnumEntryDescriptors / SyntheticProperty), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
object EnumEntryDescriptors {
    /** An enum entry's class: its owner and name, with the entry names, annotations and source it was given. */
    class Entry(val owner: ClassDescriptor, val name: Name, val entryNames: Any, val annotations: Any?, val source: Any?) : ClassDescriptor

    /**
     * storageManager is ignored; kotlin-reflect's create hands it on to build the entry's members
     * lazily.
     */
    fun create(storageManager: Any, owner: ClassDescriptor, name: Name, entryNames: Any, annotations: Any?, source: Any?): ClassDescriptor =
        Entry(owner, name, entryNames, annotations, source)
}

abstract class SyntheticProperty {
    abstract val name: Name
}
