// Stand-ins for Firebase Messaging's Play services RPC (R8 names in rpc): without Play services on this
// device, each request fails with SERVICE_NOT_AVAILABLE, as the client does then; nothing is sent.
package rpc

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.Executor

class RpcRequest(val id: Int, val data: Bundle, val what: Int)

class MessengerConnection {
    @JvmField var nextId = 0

    /**
     * Ignores the request; the returned task has already failed when the caller gets it.
     */
    fun send(request: RpcRequest): Task<Any?> = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = MessengerConnection()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}


object RpcExecutors {
    @JvmField val direct: Executor = Executor { it.run() }
}
