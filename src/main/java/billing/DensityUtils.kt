/*
 * Converts dp to px using the context's display density, and checks values for null.
 */
package billing

import android.content.Context
import android.util.TypedValue

/** dp to px for custom views. */
object DensityUtils {
    /**
     * The result is a Float and is not rounded. For example, at density 3.0, 16 dp gives 48.0 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun checkNotNull(value: Any?) {
        // Throws IllegalArgumentException when value is null.
        requireNotNull(value)
    }

    /** checkNotNull as TaskHolder's binding kind calls it. */
    @JvmStatic
    fun requireNonNull(value: Any?) = checkNotNull(value)
}
