// Stand-ins for SDK internals under R8 names that DispatchReceiver's other kinds call: qw is Firebase
// Messaging's sync task (a: its context, b: whether the network is back), qb_2 and zc two Mobile Ads
// listeners; nothing in the app makes one.
package com.google.android.gms.internal.ads

import android.content.Context

abstract class qw {
    abstract fun a(): Context
    abstract fun b(): Boolean
}

abstract class qb_2 {
    abstract fun d()
}

abstract class zc {
    abstract fun c(reason: Int)
}
