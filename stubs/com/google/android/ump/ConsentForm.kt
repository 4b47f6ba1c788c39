// Stand-in for Google's User Messaging Platform (UMP) consent form, which is not served; only its dismiss listener is named by the app.
package com.google.android.ump

interface ConsentForm {
    fun show(activity: android.app.Activity, listener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
