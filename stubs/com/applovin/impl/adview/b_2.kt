// Stand-ins for AppLovin's ad view controller (b_2) and its web view client owner (q_2), R8 names; no ad
// shows here, so their posted calls do nothing.
package com.applovin.impl.adview

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import com.applovin.sdk.AppLovinAd

class b_2 {
    companion object {
        @JvmStatic fun o(controller: b_2?, ad: AppLovinAd?) {}

        @JvmStatic fun u(controller: b_2?, webView: WebView?) {}

        @JvmStatic fun m(controller: b_2?, event: MotionEvent?) {}
    }
}

class q_2 {
    companion object {
        @JvmStatic fun e(owner: q_2?, ad: AppLovinAd?) {}

        @JvmStatic fun f(owner: q_2?, context: Context?) {}
    }
}
