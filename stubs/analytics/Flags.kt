// Stand-in for the measurement SDK's feature flags (not served) that its session start reads.
package analytics

object Flags {
    class Flag(val name: String)

    @JvmField
    val resetOnNewSession = Flag("reset_on_new_session")

    @JvmField
    val appInBackgroundParam = Flag("app_in_background_param")

    @JvmField
    val sessionReferrer = Flag("session_referrer")
}
