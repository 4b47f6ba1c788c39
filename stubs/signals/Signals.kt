// Stand-ins for the Mobile Ads SDK's click-signal provider and signal requester (app/database/BackgroundJob
// kinds 4, 5); no ad is loaded here, so nothing implements them.
package signals

interface ClickSignalProvider {
    fun getClickSignals(adUnit: String?): Any?
}

abstract class SignalRequester {
    @JvmField var session: Any? = null

    abstract fun requestSignals(session: Any?, a: Any?, b: Any?, c: Any?, d: Any?): Any?
}
