/*
 * Wraps one function and lets mode decide how the input is cast and what comes back: Unit, the
 * result's text, or a checked Throwable copy.
 */
package app.init

import kotlin.jvm.internal.Lambda
import listener.ItemClickListener

class ChainedFunction(
    @JvmField
    val function: ((Any?) -> Any?)?,
    @JvmField
    val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                function?.invoke(input as String)
                return Unit
            }
            1 -> {
               return function!!.invoke(input as ItemClickListener).toString()
            }
            else -> {
                val t: Throwable = input as Throwable
                // Only work inside runCatching is caught, so any exception the function throws, or
                // a failed cast of its result, yields null; a non-Throwable input still throws at
                // the cast above.
                return runCatching {
                    val result = function!!.invoke(t) as Throwable
                    // Keep the copy only when it carries the original message
                    if (t.message != result.message && result.message != t.toString()) null else result
                }.getOrNull()
            }
        }
    }
}
