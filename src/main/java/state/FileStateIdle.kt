package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.FileState

/**
 * No request has run yet.
 */
object FileStateIdle : FileState()
