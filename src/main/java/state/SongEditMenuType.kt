package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.PopupMenuType

/**
 * Popup menu type of the now-playing screen.
 */
object SongEditMenuType : PopupMenuType()
