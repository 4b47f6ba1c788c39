package app.equalizer.ui2

import androidx.fragment.app.activityViewModels
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel

/**
 * A song list that, like the song pickers, plays a tapped song from the library (IS_ADD unset) or
 * selects it (IS_ADD set); its list comes with its own job.
 */
class PlaylistHostFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    @JvmField val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()

    /** The songs picked in add mode. */
    val selectedSongs = ArrayList<Song>()
}
