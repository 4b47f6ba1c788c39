/*
 * Fills the equalizer fragment's song list from audio files found in a folder under the app's
 * external files directory. The TITLE argument names that folder. The progress bar is hidden at
 * the end in every case.
 */
package app.equalizer.ui2

import android.view.View
import android.webkit.MimeTypeMap
import app.ui.toSongEntity
import java.io.File
import kotlin.math.min
import kotlin.random.Random

class LoadLocalSongs(private val fragment: EqualizerFragment3) {
    fun load() {
        // Lấy TITLE từ Bundle truyền vào
        fragment.adapter.showSelection = true
        // When TITLE is missing there is no folder, so nothing is added, but the progress bar is
        // still hidden.
        val folderName = fragment.arguments?.getString("TITLE")

        // Xác định thư mục
        val folder = if (folderName != null) {
            val appDir = fragment.context?.applicationContext?.getExternalFilesDir(null)
            File(appDir, folderName)
        } else null

        folder?.listFiles()?.let { files ->
            val songs = fragment.listSong
            files.forEach { file ->
                val newId = Random.nextLong()
                val songName = file.name
                // For "a.mp3", lastIndexOf returns 1 and the substring gives "mp3". A name with no
                // dot gives -1 + 1 = 0, so the whole name is used as the extension.
                val ext: String = songName.substring(songName.lastIndexOf(".") + 1)
                val mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                if (mimeType?.startsWith("audio/") == true) {
                    fragment.context?.let {
                        it.toSongEntity(newId, file)?.let { song ->
                            songs.add(toSong(song))
                        }
                    }
                }
            }
            // Only the first 100 songs go into the adapter
            val maxCount = min(songs.size, 100)
            // Songs are taken from the start of the list, so entries added earlier come first.
            for (i in 0 until maxCount) {
                fragment.adapter.addSong(toSongToAdd(songs[i]))
            }
        }
        fragment.binding.progressBar.visibility = View.GONE
    }
}
