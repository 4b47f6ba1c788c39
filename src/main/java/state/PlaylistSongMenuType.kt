package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.PopupMenuType

/**
 * Popup menu type the music screen gives its song adapter.
 */
object PlaylistSongMenuType : PopupMenuType()
