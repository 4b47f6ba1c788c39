// Stand-in for Google's User Messaging Platform (UMP) entry point, which is not served.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }

    private val consentInformation = object : ConsentInformation {}

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation
}
