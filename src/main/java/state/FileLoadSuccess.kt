/*
 * Successful file load wrapping the loaded SoundFile, which toString labels Success.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.FileLoad
import g4.SoundFile

data class FileLoadSuccess(val soundFile: SoundFile) : FileLoad() {
    override fun toString(): String {
        return "Success(soundFile=$soundFile)"
    }
}
