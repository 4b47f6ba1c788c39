package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.PopupMenuType

/**
 * Popup menu type a PlaylistSongAdapter starts with.
 */
object PlaylistMenuType : PopupMenuType()
