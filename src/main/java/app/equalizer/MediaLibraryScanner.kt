/*
 * Scans the device media store for music and video files and saves them in the local database. It
 * then republishes the stored lists to the main view model. The scanner queries audio rows, keeps
 * files that still exist on disk and last longer than the threshold, and batch-inserts them before
 * the video pass runs the same way. A failure inside either query only logs, so rows collected
 * before the failure are still inserted. The LiveData is posted last, after both inserts, so
 * observers see the repository state after the scan.
 */
package app.equalizer

import android.provider.MediaStore
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.VideoEntity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import logging.AppLogger
import logging.errorCrashlytics
import java.io.File

class MediaLibraryScanner(val viewModel: MainViewModel) {
    /**
     * As a suspend operator, an instance is run by calling it like a function, and it must be
     * called from a coroutine.
     */
    suspend operator fun invoke() {
        val context = viewModel.context
        val songDao = viewModel.repository.database.songDao()
        val videoDao = viewModel.repository.database.videoDao()

        val mSongs = arrayListOf<SongEntity>()
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI


        try {
            // A null projection returns all columns, which covers every column read below through
            // getColumnIndexOrThrow.
            val projection = null
            // Keeps music rows that are not ringtones and have a positive duration; the stricter
            // length check is applied per row further down.
            val selection = "is_music = 1 AND is_ringtone = 0 AND duration> '0' "
            val selectionArgs = null
            val sortOrder = null

            context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        // In a Kotlin do-while, continue jumps to the loop condition, so
                        // moveToNext still runs and the missing file is skipped rather than ending
                        // the loop.
                        if (!File(path).exists()) continue
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                        val type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                        val album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
                        val artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                        val timestamp =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))
                        val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        val arId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID))
                        val aId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                        val folderPath = File(path).parent

                        // -5555L is the playlist id under which the device library songs are stored
                        val song = SongEntity(
                            id, name, path, type,
                            album, artist, timestamp,
                            duration, aId, arId,
                            folderPath, -5555L, arrayListOf(), ""
                        )
                        // MediaStore durations are in milliseconds, so only tracks longer than 10
                        // seconds are kept; for example, a 9500 ms clip is dropped.
                        if (duration > 10000L) mSongs.add(song)
                    } while (cursor.moveToNext())
                }
            }
        } catch (exception: Exception) {
            // Catching here rather than around the whole method lets the insert and the video scan
            // run even when the audio query fails.
            AppLogger.logWarning("MY_APPLICATION")
            exception.message.errorCrashlytics()
        }

        // Runs even when the list is empty; the outcome of an empty insert depends on the DAO.
        songDao.insertSong(mSongs)

        val mVideos = arrayListOf<VideoEntity>()
        val videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        try {

            val projection = null
            // Video rows need both a positive duration and a positive file size.
            val selection = "duration> '0' AND _size> '0'"

            val selectionArgs = null
            val sortOrder = null

            context.contentResolver.query(
                videoCollection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        // This skips rows whose file was deleted but is still indexed, as in the
                        // audio pass.
                        if (!File(path).exists()) continue
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        val timestamp =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                        val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        val videoType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                        val resolution =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                        val folderPath = File(path).parent
                        val video = VideoEntity(
                            id, name, size, timestamp,
                            duration, videoType, resolution, path
                        )
                        // This uses the same 10-second cutoff as songs.
                        if (duration > 10000L) mVideos.add(video)

                    } while (cursor.moveToNext())
                }
            }
        } catch (exception: Exception) {
            AppLogger.logWarning()
            exception.errorCrashlytics()
        }
        videoDao.insertVideo(mVideos)
        // postValue is used because the method may run off the main thread; the values are read
        // back from the repository rather than from the freshly scanned lists.
        viewModel.songsLiveData.postValue(viewModel.repository.getSongs())
        viewModel.videosLiveData.postValue(viewModel.repository.getVideos())
    }
}
