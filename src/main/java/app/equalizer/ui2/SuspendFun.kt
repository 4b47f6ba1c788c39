/*
 * A single suspending action with no arguments or result, so run can only be called from a
 * coroutine.
 */
package app.equalizer.ui2

/** A piece of a screen's set-up that runs in the screen's coroutine scope. */
interface SuspendFun {
    suspend fun run()
}
