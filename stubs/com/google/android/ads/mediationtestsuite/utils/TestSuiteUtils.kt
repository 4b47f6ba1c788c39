// Stand-ins for the Mediation Test Suite's config parser (k_2) and its tracked test-device id (f_2),
// R8 names; the suite is not served. The parser reads no items; no id is tracked.
package com.google.android.ads.mediationtestsuite.utils

import android.content.Context
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem
import org.json.JSONObject

object k_2 {
    @JvmStatic
    fun b(json: JSONObject): ArrayList<ConfigurationItem>? = null
}

object f_2 {
    @JvmStatic
    fun c(context: Context?) {}

    @JvmStatic
    fun b(): String? = null

    /** The advertising id the suite read; none here. */
    @JvmStatic
    fun a(): String? = null
}
