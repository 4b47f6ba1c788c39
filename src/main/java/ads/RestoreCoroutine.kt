/*
 * A suspend entry point that calls the manager's restorePurchases with the given context.
 */
package ads

import android.content.Context

suspend fun BillingManager.restoreCoroutine(context: Context) = restorePurchases(context)
