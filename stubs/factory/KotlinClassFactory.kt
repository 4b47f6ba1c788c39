package factory

import runtime.RuntimeKotlinClass

/* Stand-in for kotlin-reflect's internal ReflectKotlinClass.Factory (R8 named it factory.KotlinClassFactory), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
object KotlinClassFactory {
    /** Only a class carrying Kotlin's metadata is a Kotlin class. */
    fun create(klass: Class<*>): RuntimeKotlinClass? =
        if (klass.isAnnotationPresent(Metadata::class.java)) RuntimeKotlinClass.of(klass) else null
}
