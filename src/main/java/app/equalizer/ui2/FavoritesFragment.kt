package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService

/**
 * The favorites list with its player; its list and controls come with its own job.
 */
class FavoritesFragment : BaseFragment() {
    /** The view is shown and the player service bound. */
    val isViewReady: Boolean
        get() = view != null && bound

    /** The bound player service; read it only while isViewReady. */
    fun playerViewModel(): VolumeBoosterService = mediaService
}
