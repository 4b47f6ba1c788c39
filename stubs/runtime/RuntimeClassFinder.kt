package runtime

import binary.KotlinClassResult
import header.HeaderKind
import names.ClassId
import names.FqName

/* Stand-in for kotlin-reflect's internal ReflectKotlinClassFinder and ReflectKotlinClass (R8 named it runtime.RuntimeClassFinder / RuntimeKotlinClass), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
class RuntimeClassFinder(val classLoader: ClassLoader) {
    fun findKotlinClass(classId: ClassId, metadataVersion: Any?): KotlinClassResult? {
        val name = (classId.packageFqName.segments + classId.relativeClassName.segments.joinToString("$")).joinToString(".")
        val klass = try { Class.forName(name, false, classLoader) } catch (e: ClassNotFoundException) { null } ?: return null
        return factory.KotlinClassFactory.create(klass)?.let { KotlinClassResult(it) }
    }
}

class RuntimeKotlinClass(val klass: Class<*>, val header: Header) {
    /** The class's header: its kind, from the metadata's k. */
    class Header(val kind: Any)

    fun classId(): ClassId {
        val packageName = klass.`package`?.name ?: ""
        val packageFqName = FqName(if (packageName.isEmpty()) emptyList() else packageName.split('.'))
        return ClassId(packageFqName, FqName(klass.name.removePrefix("$packageName.").split('$')), klass.isLocalClass || klass.isAnonymousClass)
    }

    companion object {
        fun of(klass: Class<*>): RuntimeKotlinClass {
            // A class without @Metadata gets kind 0 here, while kotlin-reflect's factory returns
            // null for such a class.
            val kind = klass.getAnnotation(Metadata::class.java)?.kind ?: 0
            return RuntimeKotlinClass(klass, Header(HeaderKind.values().getOrElse(kind) { HeaderKind.UNKNOWN }))
        }
    }
}
