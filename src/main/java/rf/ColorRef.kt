/*
 * A shared box, so both sides see one value, starting at 0.
 */
package rf

/** A colour captured and changed by the theme pass and its tab listener (Kotlin's Ref.IntRef). */
class ColorRef {
    @JvmField
    var value: Int = 0
}
