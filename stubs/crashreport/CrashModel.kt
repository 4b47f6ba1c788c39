// Stand-ins for Crashlytics' report model (R8 names in crashreport): an event with its application part and
// log, the application part with its custom attributes and internal keys, a report, an attribute, a list and
// a log; nothing is sent or reported, and no file makes one.
package crashreport

class CheckedChangeListener(@JvmField val customAttributes: Any?, @JvmField val internalKeys: Any?)

class CrashEvent(@JvmField val application: Any?, @JvmField val log: Any?)

class CrashReport(@JvmField val installationId: String?)

class CustomAttribute(@JvmField val key: String, @JvmField val value: String)

class ReportList(@JvmField val items: List<*>)

class ViewModelHost(@JvmField val content: String)
