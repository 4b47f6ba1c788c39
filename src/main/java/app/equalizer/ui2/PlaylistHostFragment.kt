/*
 * A song list screen whose toolbar changes with the IS_ADD argument and whose title follows the
 * player. collector starts the playlist jobs along with the view. Each bind function looks its
 * views up by id and does nothing when a view is missing, so it can run against a layout without a
 * toolbar. Picked songs gather in selectedSongs, and loaded playlists gather in playlists.
 */
package app.equalizer.ui2

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A song list that, like the song pickers, plays a tapped song from the library (IS_ADD unset) or
 * selects it (IS_ADD set); its list comes with its own job.
 */
class PlaylistHostFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
        const val classInitMarker = 0
    }

    /**
     * Both view models are scoped to the activity, so other screens of that activity see the same
     * instances.
     */
    @JvmField val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()
    @JvmField val playlistViewModel: Lazy<PlaylistViewModel> = activityViewModels()
    /** The stored playlists (PlaylistCollector1). */
    val playlists = ArrayList<Playlist>()

    /** DualLaunchCoroutine starts the host's two collectors while its view is CREATED. */
    override fun collector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, the jobs run from the moment the view is created until it is
            // destroyed, and are cancelled then.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, DualLaunchCoroutine(this@PlaylistHostFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The songs picked in add mode. */
    val selectedSongs = ArrayList<Song>()

    /**
     * Missing arguments or a missing IS_ADD entry read as false, so the screen defaults to play
     * mode.
     */
    private val isAdd get() = arguments?.getBoolean("IS_ADD") == true

    /** The screen's toolbar, as far as its layout includes one. */
    private fun toolbarView(id: Int) = view?.findViewById<View>(id)

    /** Shows the screen's title; ViewStateContinuation is this call's frame. */
    suspend fun bindViewState() {
        (toolbarView(R.id.tvTitle) as? AppCompatTextView)?.text = getString(R.string.all_songs)
    }

    /**
     * Shows the toolbar for the screen's mode (IS_ADD: the check icon);
     * ViewModelContinuation is this call's frame.
     */
    suspend fun bindViewModel() {
        (toolbarView(R.id.imgLeft) as? ImageView)?.setImageResource(R.drawable.ic_toolbar_back)
        (toolbarView(R.id.imgRight) as? ImageView)?.apply {
            // The check icon is always set but is only shown in add mode.
            setImageResource(R.drawable.ic_checked_green)
            isVisible = isAdd
        }
    }

    /**
     * While the bound player has a song prepared, the title names it;
     * PreparedStateContinuation is this call's frame.
     */
    suspend fun bindPreparedState() {
        val title = toolbarView(R.id.tvTitle) as? AppCompatTextView ?: return
        // bound is checked first, so mediaService is only read while the player is bound; when
        // nothing is prepared, the title keeps the all-songs text.
        if (bound && mediaService.isPrepared) title.text = mediaService.currentSong?.name
    }
}
