/*
 * Registers an audio file as a ringtone, notification, alarm or contact sound, and reports the
 * outcome on viewModel.ringtoneEvents. Files of 512 bytes or less are deleted and answered with
 * FileTooSmall. Otherwise the file reaches the media store through a media scan on Android Q and
 * above, or through a ContentValues insert on older versions. The resulting uri is then sent in an
 * event chosen by ringtoneType.
 */
package app.equalizer

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import state.FileTooSmall
import state.RingtoneAlarm
import state.RingtoneContact
import state.RingtoneNotification
import state.RingtoneSet
import java.io.File

class RingtoneSaver(
    private val filePath: String,
    private val viewModel: RingdroidViewModel,
    val title: CharSequence,
    private val duration: Int,
    private val ringtoneType: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        val sourceFile = File(filePath)
        val size = sourceFile.length()

        val context = viewModel.context
        val events = viewModel.ringtoneEvents

        // The limit is inclusive: a 512-byte file is rejected, while a 513-byte file passes.
        if (size <= 512) {
            sourceFile.delete()
            events.send(FileTooSmall)
            return
        }

        // Resolve the mime type from the file extension
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        // mimeType stays null when no extension is found or when MimeTypeMap does not recognize
        // it.
        val mimeType: String? = if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else {
            null
        }
        val artist = context.getString(R.string.artist_name)
        // Create MediaStore entry
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, title.toString())
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.SIZE, size)
            put(MediaStore.Audio.Media.ARTIST, artist)
            put(MediaStore.Audio.Media.DURATION, duration)
            // Each flag is true only for its matching ringtoneType, and "CONTACT" sets IS_MUSIC,
            // so at most one flag is true.
            put(MediaStore.Audio.Media.IS_RINGTONE, ringtoneType == "RINGTONES")
            put(
                MediaStore.Audio.Media.IS_NOTIFICATION,
                ringtoneType == "NOTIFICATION"
            )
            put(MediaStore.Audio.Media.IS_ALARM, ringtoneType == "ALARM")
            put(MediaStore.Audio.Media.IS_MUSIC, ringtoneType == "CONTACT")
        }

        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The scan callback runs asynchronously, so this suspends until it delivers the uri
            // before the event below is sent.
            uri = suspendCoroutine<Uri?> { cont -> MediaScannerConnection.scanFile(
                context,
                arrayOf(filePath), arrayOf(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(sourceFile.extension)
                )
            ) { _, scannedUri -> cont.resume(scannedUri) } }
        } else {
            // Below Q, the file path goes in the DATA column and the row is inserted into the
            // audio content uri for that path.
            values.put(MediaStore.MediaColumns.DATA, filePath)
            val directoryPath = MediaStore.Audio.Media.getContentUriForPath(filePath)
            // If no content uri is found, uri stays null and the event below carries null.
            if (directoryPath != null) {
                Log.d("CheckLog", "url below 29: $directoryPath")
                uri = context.contentResolver.insert(
                    directoryPath,
                    values
                )
            }
        }
        // "ALARM" sends RingtoneAlarm without a uri, and a ringtoneType matching none of the four
        // strings sends no event.
        when (ringtoneType) {
            "RINGTONES" -> events.send(RingtoneSet(uri))
            "ALARM" -> events.send(RingtoneAlarm)
            "NOTIFICATION" -> events.send(RingtoneNotification(uri))
            "CONTACT" -> events.send(RingtoneContact(uri))
        }
    }
}
