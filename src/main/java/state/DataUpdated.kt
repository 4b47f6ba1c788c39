package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.DataState

/**
 * A row was changed in place.
 */
object DataUpdated : DataState()
