// Stand-in for the measurement flags (not served) that app/settings/ScreenEngagementTracker reads: each at its default.
package u9

object MeasurementFlags {
    class Flag(val defaultValue: Boolean)

    @JvmField
    val engagementTimeFlag = Flag(false)
}
