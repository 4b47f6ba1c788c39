package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerEdit

/**
 * Rename chosen in the edit dialog; the entered name goes with it.
 */
object ConfirmEqualizerEdit : EqualizerEdit()
