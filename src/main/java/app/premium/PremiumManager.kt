/*
 * A thin view over CemAdManager: each getInstance call makes a new wrapper, and every read goes
 * straight to the ad manager.
 */
package app.premium

import android.content.Context
import ads.CemAdManager

/**
 * The VIP state and the 3D trial's length as the 3D switch (SwitchCheckedListener) reads them:
 * the ad module's stored VIP flag, which only a purchase sets, and its Trial3D config.
 */
class PremiumManager private constructor(private val ads: CemAdManager) {
    fun isVip(): Boolean = ads.isVip

    /**
     * A new Config is made on each read, holding the duration at that moment.
     */
    val config: Config get() = Config(ads.adManager.durationMillis)

    /** trialDuration: the 3D trial in milliseconds. */
    class Config(val trialDuration: Long)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = PremiumManager(CemAdManager.getInstance(context))
    }
}
