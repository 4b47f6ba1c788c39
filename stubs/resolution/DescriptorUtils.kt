package resolution

import descriptors.ClassDescriptor
import names.ClassId

/* Stand-in for kotlin-reflect's internal DescriptorUtilsKt.getClassId (R8 named it resolution.DescriptorUtils), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
object DescriptorUtils {
    /** Descriptors that know their ClassId say so; others have none. */
    interface WithClassId {
        val classId: ClassId?
    }

    /**
     * Null for any descriptor that does not implement WithClassId; kotlin-reflect derives the id
     * from the containing package or class.
     */
    fun classIdOf(descriptor: ClassDescriptor): ClassId? = (descriptor as? WithClassId)?.classId
}
