// Stand-ins for Firebase Messaging's RPC parts (R8 names) as app/core/MultiHolder.kt's kind 18 uses them:
// a direct executor and the messenger client, which has no messaging service here and fails its sends.
package rpc

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.Executor

object Dispatch {
    @JvmField val DIRECT = Executor { it.run() }
}

class MessengerClient {
    /**
     * Ignores the bundle; the returned task has already failed.
     */
    fun send(data: Bundle?): Task<Any?> = Tasks.forException(IOException("MISSING_INSTANCEID_SERVICE"))
}
