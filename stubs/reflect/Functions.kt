// Stand-ins for kotlin-reflect's KFunctionImpl, its DescriptorRenderer renderers, RuntimeTypeMapper and
// a merged lambda (R8 named them reflect.FunctionImpl / Renderers / SignatureMapper / TaggedLambda), as app/datastore/TaggedFunction0's kotlin-reflect tags name it; kotlin-reflect runs its own copy, so nothing in the app builds these.
package reflect

import builtins.PlatformBuiltIns
import descriptors.FunctionDescriptor
import names.Name

abstract class FunctionImpl {
    abstract val container: Container
    abstract val signature: String

    interface Container {
        fun constructorDescriptors(): Collection<*>

        fun functionsNamed(name: Name): Collection<*>
    }
}

object Renderers {
    /**
     * Uses toString, where kotlin-reflect's renderer writes a function as a Kotlin declaration
     * with its parameter and return types.
     */
    @JvmField val FUNCTION: (Any?) -> CharSequence = { it.toString() }
    @JvmField val ANNOTATION_ARGUMENT: (Map.Entry<*, *>) -> CharSequence = { "${it.key}=${it.value}" }
}

object SignatureMapper {
    class Signature(private val text: String) {
        fun asString(): String = text
    }

    /** A descriptor's JVM signature, as the descriptor writes itself. */
    @JvmStatic
    fun mapSignature(function: FunctionDescriptor): Signature = Signature(function.toString())
}

/** Kind 7: JvmBuiltIns' settings computation. */
class TaggedLambda(private val owner: Any?, private val tag: Int) : () -> Any? {
    override fun invoke(): Any? = (owner as PlatformBuiltIns).settings()
}
