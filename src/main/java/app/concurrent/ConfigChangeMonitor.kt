/*
 * A single-callback listener; it carries no data about the change.
 */
package app.concurrent

/** Told by DispatchReceiver kind 0 that the configuration broadcast it listens for came. */
interface ConfigChangeMonitor {
    fun onChange()
}
