// Stand-in for the measurement runtime's merged job (R8 name; DispatchReceiver kind 16 schedules kind
// 5, the trigger fetch); the measurement work itself is not rebuilt.
package tasks

import measurement.MeasurementRuntime

class MeasurementTask(@JvmField val runtime: MeasurementRuntime, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
