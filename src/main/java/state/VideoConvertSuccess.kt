/*
 * Successful video conversion yielding the resulting SongEntity, printed as Success(song=...).
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.data.model.reponse.VideoConvert

data class VideoConvertSuccess(val song: SongEntity) : VideoConvert() {
    override fun toString(): String {
        return "Success(song=$song)"
    }
}
