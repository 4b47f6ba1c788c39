// Stand-in for OkHttp's quiet close (R8 name), as TaskDispatcher closes an evicted connection's socket.
package ioutil

import java.io.IOException
import java.net.Socket

object IoUtils {
    @JvmStatic
    fun closeQuietly(socket: Socket?) {
        try {
            socket?.close()
        } catch (e: IOException) {
            // Closing is best effort.
        }
    }
}
