// Stand-ins for the interfaces R8 merged into app/nativelib/NativeLibraryLoader.kt: SoLoader's logger
// (log, logWithThrowable) and two marker types (client.ClientComponent, scan.ScanMode).
package support

import java.util.logging.Level

interface SupportComponent {
    fun log(level: Level, msg: String)

    fun logWithThrowable(level: Level, msg: String, e: Throwable)
}
