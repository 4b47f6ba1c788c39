package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

/**
 * Fragment state opening the playlist list (PlaylistFragment): the Music tab's "See all" of its
 * playlists (MainViewModel.openAllPlaylists).
 */
object AllPlaylists : Fragment()
