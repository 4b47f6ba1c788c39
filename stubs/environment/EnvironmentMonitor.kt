// Stand-ins for an analytics SDK's environment monitors (R8 names): DispatchReceiver kinds 8-10 hand
// them the new locale and time zone.
package environment

abstract class EnvironmentMonitor {
    abstract fun onUpdate(value: Any?)

    companion object {
        @JvmStatic
        fun update(monitor: EnvironmentMonitor, value: Any?) = monitor.onUpdate(value)
    }
}

interface EnvironmentEmitter {
    fun emit(value: Any)
}

data class LocaleInfo(val language: String, val country: String)
