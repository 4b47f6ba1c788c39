package structure

import names.FqName

/* Stand-in for kotlin-reflect's internal ReflectJavaClass and ReflectJavaField (R8 named it structure.RuntimeJavaClass / RuntimeJavaField), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
class RuntimeJavaClass(val klass: Class<*>) {
    fun fqName(): FqName? = klass.canonicalName?.let { FqName(it.split('.')) }
}

class RuntimeJavaField(val field: java.lang.reflect.Field)
