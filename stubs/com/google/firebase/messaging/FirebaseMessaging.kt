// Stand-in for Firebase Cloud Messaging's entry (firebase-messaging is not a dependency): b enqueues
// its sync task; no messaging service runs here, so nothing is enqueued.
package com.google.firebase.messaging

import com.google.android.gms.internal.ads.qw

class FirebaseMessaging {
    companion object {
        @JvmStatic
        fun b(task: qw, delaySeconds: Long) {}
    }
}
