// Stand-ins for AppLovin's ad service, its Topics API reader (aa_2) and its activity tracker (ad_2),
// R8 names; nothing loads or reads here.
package com.applovin.impl.sdk

import android.adservices.topics.GetTopicsRequest
import java.lang.ref.WeakReference

class AppLovinAdServiceImpl {
    companion object {
        @JvmStatic fun a(service: AppLovinAdServiceImpl?, presenter: com.applovin.impl.adview.activity.b.a_2?) {}
    }
}

class aa_2 {
    companion object {
        @JvmStatic fun a(reader: aa_2?, request: GetTopicsRequest?) {}
    }
}

class ad_2 {
    companion object {
        @JvmStatic fun b(tracker: ad_2?, activity: WeakReference<*>?) {}
    }
}
