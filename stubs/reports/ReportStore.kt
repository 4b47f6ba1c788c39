// Stand-ins for Crashlytics' report files (its three report directories, R8-merged into the name
// ItemPlaylistBinding) and report store, as app/database/BackgroundJob kind 9 empties them.
package reports

import java.io.File

class ItemPlaylistBinding(@JvmField val firstReportsDir: File, @JvmField val secondReportsDir: File, @JvmField val thirdReportsDir: File) {
    companion object {
        /** The listed files; a directory that could not be listed gives none. */
        @JvmStatic
        fun toList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}

class ReportStore(@JvmField val files: ItemPlaylistBinding) {
    companion object {
        @JvmStatic
        fun deleteAll(files: List<File>) {
            files.forEach { it.delete() }
        }
    }
}
