// Stand-ins for Crashlytics' user metadata (custom and internal keys) and its report store (R8 names in
// persistence): the stored report files, oldest name first; nothing is sent or reported, and no file makes one.
package persistence

import java.io.File
import java.io.IOException

class ItemPlaylistBinding(@JvmField val customKeys: Any?, @JvmField val internalKeys: Any?)

class ReportStore(val files: ItemPlaylistBinding, val settings: app.db.schema.FragmentBinding, val subscriber: common.SessionSubscriber) {
    @JvmField var reportsDir: File? = null

    fun listReportFiles(): ArrayList<File> = ArrayList(reportsDir?.listFiles()?.sortedBy { it.name } ?: emptyList())

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readText(file: File): String = file.readText()
    }
}
