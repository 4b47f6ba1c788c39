package ads

import android.content.Context
import helper.ContextHelper

/**
 * Maps kind to a singleton; kinds 3 and 4 both give the AdManagerHelper instance, any other value
 * a fresh ContextHelper.
 */
class ManagerFactory(
    private val kind: Int,
    private val context: Context
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> InterstitialManager.getInstance(context)
            1 -> BillingManager.getInstance(context)
            2 -> AdsInitializer.getInstance(context)
            3 -> AdManagerHelper.getInstance(context)
            4 -> AdManagerHelper.getInstance(context)
            else -> ContextHelper(context.applicationContext)

        }
    }
}
