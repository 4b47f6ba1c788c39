// Stand-in for OkHttp's connection pool internals (R8 names; okhttp 4's RealConnectionPool keeps
// these private), as TaskDispatcher's default kind evicts idle connections from it. The app makes
// no pool of its own.
package connections

import java.net.Socket
import java.util.ArrayDeque

abstract class ConnectionPool(
    @JvmField val maxIdleConnections: Int,
    @JvmField val keepAliveNanos: Long
) {
    @JvmField val connections = ArrayDeque<PooledConnection>()
    @JvmField var cleanupRunning = false

    /** The calls still using connection at now. */
    abstract fun countActiveUses(connection: PooledConnection, now: Long): Int
}

class PooledConnection(@JvmField val socket: Socket) {
    @JvmField var idleAtNanos = Long.MAX_VALUE
}
