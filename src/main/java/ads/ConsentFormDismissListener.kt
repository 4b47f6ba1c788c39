/*
 * Forwards consent-form dismissal, with any FormError, unchanged to the wrapped listener of the
 * same interface type.
 */
package ads

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener as h_2
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(val listener: h_2) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        listener.onConsentFormDismissed(error)
    }
}
