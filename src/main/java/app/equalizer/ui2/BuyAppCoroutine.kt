/*
 * Suspend block that asks the process's BillingManager to start an in-app purchase of
 * PRODUCT_PREMIUM. It passes the RemoveFragment along with the activity so the purchase's outcome
 * can reach that screen.
 */
package app.equalizer.ui2

import ads.BillingManager
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The premium screen's buy button: opens Play's purchase of the premium product, with the screen
 * waiting on the outcome (success unlocks, failure says so). Play's sheet opens on the main thread.
 */
class BuyAppCoroutine(
    private val activity: FragmentActivity,
    private val fragment: RemoveFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext switches to the main dispatcher for the call and then resumes on the
        // caller's dispatcher, so the block can be launched from any dispatcher.
        withContext(Dispatchers.Main) {
            BillingManager.getInstance(activity).purchase(
                activity, BillingManager.PRODUCT_PREMIUM, BillingClient.ProductType.INAPP, fragment
            )
        }
    }
}
