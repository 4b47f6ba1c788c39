// Stand-in for Google's User Messaging Platform (UMP) consent information, which is not served; no caller in the build reads a member of it.
package com.google.android.ump

interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }
}
