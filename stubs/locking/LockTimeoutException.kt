// Stand-in for Google datatransport's SynchronizationException (transport-runtime).
package locking

class LockTimeoutException(message: String, cause: Throwable) : RuntimeException(message, cause)
