// Stand-in for the AppLovin SDK's helpers (an ad SDK): dp to pixels and a size in dp.
package com.applovin.sdk

import android.content.Context
import kotlin.math.roundToInt

object AppLovinSdkUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).roundToInt()

    class Size(val width: Int, val height: Int)
}
