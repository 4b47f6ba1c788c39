// Stand-ins for the Mobile Ads SDK's debug log (AdLog) and its runtime holder (AdRuntime, RuntimeState), as
// app/database/BackgroundJob names them; the runtime holds nothing here.
package runtime

object AdLog {
    @JvmStatic
    fun debug(message: String) {
        android.util.Log.d("Ads", message)
    }
}

class RuntimeState

object AdRuntime {
    @JvmField val current = RuntimeState()
}
