package util

/**
 * Text helpers of the sleep timer's remaining-time label.
 */
object ViewFinder {

    /** The count followed by the singular word when it is exactly 1, else the plural: "1 hour", "31 minutes". */
    fun formatQuantity(count: Int, plural: String, singular: String): String =
        helper.ViewFinder.checkPlural(count, plural, singular)
}
