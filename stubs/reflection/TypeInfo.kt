// Stands in for kotlin-reflect's KTypeImpl, which kotlin-reflect keeps internal: the Java type a
// Kotlin type stands for, as ReflectionTypeArgumentLambda's kind 3 asks for it.
package reflection

import java.lang.reflect.Type

interface TypeInfo {
    fun getJavaType(): Type
}
