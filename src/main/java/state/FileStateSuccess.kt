package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.FileState

/**
 * The request succeeded; the file list can be collected.
 */
object FileStateSuccess : FileState()
