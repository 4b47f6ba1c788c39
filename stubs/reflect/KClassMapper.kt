// Stand-in for kotlin-reflect's internal Class.desc (ReflectClassUtil) under an R8 name: the JVM
// type descriptor of a class, e.g. "I", "[B", "Ljava/lang/String;".
package reflect

object KClassMapper {
    private val primitives = mapOf(
        Void.TYPE to "V", Boolean::class.javaPrimitiveType to "Z", Char::class.javaPrimitiveType to "C",
        Byte::class.javaPrimitiveType to "B", Short::class.javaPrimitiveType to "S", Int::class.javaPrimitiveType to "I",
        Float::class.javaPrimitiveType to "F", Long::class.javaPrimitiveType to "J", Double::class.javaPrimitiveType to "D"
    )

    @JvmStatic
    fun descriptorOf(jClass: Class<*>): String = primitives[jClass]
        ?: if (jClass.isArray) jClass.name.replace('.', '/') else "L" + jClass.name.replace('.', '/') + ";"
}
