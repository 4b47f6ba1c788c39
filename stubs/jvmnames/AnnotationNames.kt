package jvmnames

import types.KotlinType

/* Stand-in for kotlin-reflect's internal JvmAnnotationNames and KotlinBuiltIns (R8 named it jvmnames.AnnotationNames / BuiltInTypes), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
object AnnotationNames {
    @JvmField val target = names.Name("value")
}

object BuiltInTypes {
    fun isPrimitiveArray(type: KotlinType): Boolean = type.isPrimitiveArray
}
