// Stand-ins for kotlin-reflect's KFunctionImpl lookup (its container and JVM signature), the renderers of its
// error messages and annotation toString, its signature mapper and a settings lambda (R8 names in reflect), as app/datastore/TaggedFunction0 names them; kotlin-reflect keeps these internal, so these plain classes only let the merged file compile.
package reflect

import descriptors.FunctionDescriptor

abstract class FunctionImpl {
    abstract val container: Container
    abstract val signature: String

    interface Container {
        fun constructorDescriptors(): Collection<FunctionDescriptor>
        fun functionsNamed(name: names.Name): Collection<FunctionDescriptor>
    }
}

object Renderers {
    @JvmField val FUNCTION: (Any?) -> CharSequence = { it.toString() }
    @JvmField val ANNOTATION_ARGUMENT: (Map.Entry<*, *>) -> CharSequence = { "${it.key}=${it.value}" }
}

object SignatureMapper {
    class Signature(private val value: String) {
        fun asString() = value
    }

    fun mapSignature(function: FunctionDescriptor) = Signature(function.jvmSignature)
}

/** Tag 7: the built-ins customizer's settings, for the built-ins' own module. */
class TaggedLambda(val payload: Any?, val tag: Int) : () -> Any? {
    override fun invoke(): Any? = builtins.BuiltInsCustomizer.Settings((payload as core.BuiltIns).builtInsModule(), true)
}
