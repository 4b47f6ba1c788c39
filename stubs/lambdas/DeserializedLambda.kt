package lambdas

import deserialized.DeserializedClass

/* Stand-in for kotlin-reflect's internal the enum entry's annotation lambda of DeserializedClassDescriptor (R8 named it lambdas.DeserializedLambda), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
class DeserializedLambda(val owner: DeserializedClass, val kind: Int, val proto: Any?) : () -> Any? {
    /** The entry's annotations: none are kept for it here. */
    override fun invoke(): Any? = emptyList<Any>()
}
