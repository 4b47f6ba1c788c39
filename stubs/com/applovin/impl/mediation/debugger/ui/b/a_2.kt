// Stand-in for AppLovin MAX's mediation debugger screen (R8 name); the debugger never opens here.
package com.applovin.impl.mediation.debugger.ui.b

import android.content.Context

class a_2 {
    companion object {
        @JvmStatic fun b(screen: a_2?, context: Context?) {}
    }
}
