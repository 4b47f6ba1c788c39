// Stand-ins for AppLovin MAX's mediation tasks (R8 names); nothing loads here, so their posted calls do nothing.
package com.applovin.impl.mediation.d

import com.applovin.impl.mediation.MaxErrorImpl

class a_2 {
    companion object {
        @JvmStatic fun a(task: a_2?, adapter: com.applovin.impl.mediation.b.f_2?) {}
    }
}

class e_2 {
    companion object {
        @JvmStatic fun m(task: e_2?, error: MaxErrorImpl?) {}
    }
}

class f_2 {
    companion object {
        @JvmStatic fun i(task: f_2?, error: MaxErrorImpl?) {}
    }
}
