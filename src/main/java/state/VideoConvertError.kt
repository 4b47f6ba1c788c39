/*
 * Failed video conversion. The message may be null, and toString then prints it as null.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.VideoConvert

data class VideoConvertError(val message: String?) : VideoConvert() {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
