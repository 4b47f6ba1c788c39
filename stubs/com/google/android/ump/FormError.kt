// Stand-in for Google's User Messaging Platform (UMP) form error, which is not served; the app only passes it on.
package com.google.android.ump

/**
 * No error code or message, unlike UMP's FormError.
 */
class FormError
