// Stand-in for the Mobile Ads SDK's background load task (runnables.AdLoadRunnable); the flag that
// selects it is off here and it loads nothing.
package runnables

class AdLoadRunnable(vararg args: Any?) : Runnable {
    override fun run() {}
}
