package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.PopupMenuType

/**
 * Popup menu type for the selected songs; only the add-to-playlist row stays.
 */
object RingtoneMenuType : PopupMenuType()
