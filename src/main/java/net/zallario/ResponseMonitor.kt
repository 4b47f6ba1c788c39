/*
 * Opens a MediaSessionCompat at construction, tagged "VolumeBoosterNotification"; it is typed Any,
 * so readers must cast it back.
 */
package net.zallario

import android.support.v4.media.session.MediaSessionCompat
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService

/**
 * The media session that the player notification's MediaStyle shows; each rebuild of the
 * notification releases the previous one and makes a new one on the service.
 */
class ResponseMonitor(service: VolumeBoosterService) {
    val session: Any = MediaSessionCompat(service, "VolumeBoosterNotification")
}
