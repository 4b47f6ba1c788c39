// Stand-in for AppLovin's consent flow (R8 name); no consent form shows here.
package com.applovin.impl.privacy.a

import android.app.Activity

class c_2 {
    companion object {
        @JvmStatic fun h(flow: c_2?, activity: Activity?) {}
    }
}
