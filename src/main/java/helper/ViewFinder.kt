/*
 * Builds count labels for list rows; helpers.ViewFinder.pluralize forwards here.
 */
package helper

/**
 * Text helpers of the list rows.
 */
object ViewFinder {

    /**
     * The count followed by singular when it is exactly 1 and by plural otherwise: "1 song",
     * "3 songs".
     */
    fun checkPlural(count: Int, plural: String, singular: String): String {
        // Zero takes the plural: "0 songs".
        return "$count ${if (count == 1) singular else plural}"
    }
}
