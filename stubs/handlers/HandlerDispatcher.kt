package handlers

import android.os.Handler

/* Stand-in for kotlinx-coroutines-android's HandlerContext, whose handler the kind 20 of
 * app/equalizer/ui3/MultiLambda reads; the library keeps it private. */
class HandlerDispatcher(val handler: Handler)
