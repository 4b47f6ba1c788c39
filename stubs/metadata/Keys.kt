// Stand-ins for Crashlytics' key map and log file manager (R8 names in metadata).
package metadata

class KeysMap(@JvmField val keys: Map<String, String>)

class LogFileManager(@JvmField val logStore: LogStore) {
    interface LogStore {
        fun readLogsAsString(): String?
    }
}
