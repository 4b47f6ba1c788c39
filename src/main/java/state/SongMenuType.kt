package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.PopupMenuType

/**
 * Popup menu type of the playlist detail screen's song rows.
 */
object SongMenuType : PopupMenuType()
