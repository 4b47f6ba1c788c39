// Stand-in for Crashlytics' event and application builders as R8 merged them (app.database.SongAdapter2): built
// from an event (its application and log) or from an application part (its attributes and keys).
package app.database

import crashreport.CheckedChangeListener
import crashreport.CrashEvent

class SongAdapter2 {
    @JvmField var log: Any? = null
    @JvmField var detail: Any? = null
    @JvmField var customAttributes: Any? = null
    private var application: Any? = null

    constructor(event: CrashEvent) {
        application = event.application
        log = event.log
    }

    constructor(application: CheckedChangeListener) {
        customAttributes = application.customAttributes
        detail = application.internalKeys
    }

    fun buildApplication() = CheckedChangeListener(customAttributes, detail)

    /** The event with the new application part, when one was set. */
    fun buildEvent() = CrashEvent(detail ?: application, log)
}
