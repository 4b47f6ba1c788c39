package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerEdit

/**
 * Delete chosen in the edit dialog; the name sent with it is empty.
 */
object DeleteEqualizerEdit : EqualizerEdit()
