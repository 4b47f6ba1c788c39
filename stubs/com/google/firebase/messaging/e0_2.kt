// Stand-in for Firebase Messaging's pending service intent (R8 name): a the intent, b its task,
// which TaskDispatcher kind 17 ends when the service takes too long.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class e0_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>)
