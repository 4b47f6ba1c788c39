// Stand-in for Flurry's core (not served): its app-state monitor and device info. Nothing starts Flurry's
// agent here, so no state is recorded and the orientation stays undefined (Configuration's 0).
package flurry

class FlurryCore private constructor() {
    class StateInfo(@JvmField val state: AppState)

    class AppStateMonitor {
        @JvmField
        var currentState: StateInfo? = null
    }

    class DeviceInfo {
        @JvmField
        var orientation: Int = 0
    }

    @JvmField
    val appStateMonitor = AppStateMonitor()

    @JvmField
    val deviceInfo = DeviceInfo()

    companion object {
        private val instance = FlurryCore()

        @JvmStatic
        fun getInstance(): FlurryCore = instance
    }
}
