// Stand-in for AppLovin's full-screen ad presenter (R8 name); no ad shows here.
package com.applovin.impl.adview.activity.b

class a_2 {
    companion object {
        @JvmStatic fun e(presenter: a_2?, message: String?) {}
    }
}
