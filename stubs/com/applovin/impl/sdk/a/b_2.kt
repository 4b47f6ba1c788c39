// Stand-in for AppLovin's ad web view tracker (R8 name); nothing is tracked here.
package com.applovin.impl.sdk.a

import android.webkit.WebView

class b_2 {
    companion object {
        @JvmStatic fun b(tracker: b_2?, webView: WebView?) {}

        @JvmStatic fun f(tracker: b_2?, message: String?) {}
    }
}
