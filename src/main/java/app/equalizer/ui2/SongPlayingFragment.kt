/*
 * Drives the now-playing panel: it inflates PlayerPanelBinding, then feeds LiveData from the main,
 * equalizer, playlist and bound-service models into PlayerCallback handlers, each picked by its
 * kind number. Clicks on the panel's buttons go to PlayerCallback, ClickHandler and
 * TouchDispatchListener instances built around this fragment. Those handlers read and write the
 * fragment's shared fields, such as currentSong, themeIndex and isChanged. initViews creates the
 * GifImageView whose drawable initData later hands to imgEdit, so initViews must run first or
 * imgEdit stays empty. Teardown in onDestroyView detaches the visualizer and clears the banner
 * cache before calling super.
 */
package app.equalizer.ui2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.logEventScreen
import app.base.BaseFragment
import app.binding.PlayerPanelBinding
import app.callbacks.FunctionObserver
import app.equalizer.ui.PlaylistAddFragment
import app.extension.setSafeClickListener as setOnSafeClickListener
import app.handlers.ClickHandler
import app.playlist.menu.PlayerMenuListener
import app.ui.TouchDispatchListener
import app.ui.createShareIntent
import app.ui.startActivitySafely
import app.views.applyEdgeToEdgeView
import ads.CemAdManager
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import utils.PlayerUtils

class SongPlayingFragment : BaseFragment(), PlayerMenuListener {

    companion object {
        /**
         * Zero matches no numbered branch in applySongPlayingTheme, so the default theme falls to
         * the else branch and is green.
         */
        const val DEFAULT_THEME_INDEX = 0

        /** An on-state icon and label in the theme's colour (MultiLambda kind 11). */
        @JvmStatic
        fun highlightButton(fragment: SongPlayingFragment, icon: AppCompatImageView, label: AppCompatTextView) =
            fragment.applyThemeColor(icon, label)

        /**
         * Maps themeIndex 1 to 5 to one colour each and any other value, including 0 or 7, to
         * green. Both the icon's colour filter and the label's text colour get that colour.
         * Nothing happens while the fragment has no context.
         */
        fun SongPlayingFragment.applySongPlayingTheme(
            equalizerSeekbarView: AppCompatImageView,
            tvTitle: AppCompatTextView
        ) {
            context?.let {
                when (themeIndex) {
                    1 -> {
                        equalizerSeekbarView.setColorFilter(
                            ContextCompat.getColor(it, R.color.orangeFA5A00)
                        )
                        tvTitle.setTextColor(ContextCompat.getColor(it, R.color.orangeFA5A00))
                    }
                    2 -> {
                        equalizerSeekbarView.setColorFilter(
                            ContextCompat.getColor(it, R.color.blue00E0FF)
                        )
                        tvTitle.setTextColor(ContextCompat.getColor(it, R.color.blue00E0FF))
                    }
                    3 -> {
                        equalizerSeekbarView.setColorFilter(
                            ContextCompat.getColor(it, R.color.purple8960FF)
                        )
                        tvTitle.setTextColor(ContextCompat.getColor(it, R.color.purple8960FF))
                    }
                    4 -> {
                        equalizerSeekbarView.setColorFilter(
                            ContextCompat.getColor(it, R.color.yellowFFC245)
                        )
                        tvTitle.setTextColor(ContextCompat.getColor(it, R.color.yellowFFC245))
                    }
                    5 -> {
                        equalizerSeekbarView.setColorFilter(
                            ContextCompat.getColor(it, R.color.purpleFA02FF)
                        )
                        tvTitle.setTextColor(ContextCompat.getColor(it, R.color.purpleFA02FF))
                    }
                    else -> {
                        equalizerSeekbarView.setColorFilter(
                            ContextCompat.getColor(it, R.color.green4BE876)
                        )
                        tvTitle.setTextColor(ContextCompat.getColor(it, R.color.green4BE876))
                    }
                }
            }
        }
    }

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity; the
     * equalizer and playlist models below are scoped to this fragment and are recreated with it.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    val sleepTimerViewModel by activityViewModels<SleepTimerViewModel>()
    val equalizerViewModel by viewModels<EqualizerViewModel>()

    /**
     * Exposed as the Lazy delegate itself, so callers must read .value, which resolves the model
     * on first access and needs an attached fragment.
     */
    @JvmField val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()
    val playlistViewModel by viewModels<PlaylistViewModel>()

    /**
     * Assigned in onCreateView; reading it earlier throws, and onDestroyView reads it before
     * calling super.
     */
    lateinit var binding: PlayerPanelBinding

    /**
     * Not added to any layout here; it only decodes the editing GIF into a GifDrawable, which
     * imgEdit displays.
     */
    var gifView: GifImageView? = null

    val playlistItems = ArrayList<Equalizer>()
    @JvmField val selectedItems = ArrayList<Song>()

    var pendingSong: Song? = null
    /**
     * shareSong, showInterstitialAd and showThemeDialog each do nothing while this is null.
     */
    var currentSong: Song? = null

    var equalizer: Equalizer? = null
    /**
     * Backing field for shuffleEnabled, so both names always hold the same value.
     */
    var isChanged = false
    /** The shuffle flag under MultiLambda's name (kind 11). */
    var shuffleEnabled: Boolean
        get() = isChanged
        set(value) { isChanged = value }
    fun songViewModel(): MainViewModel = mainViewModel
    var playbackPosition = 0L
    /**
     * Read by applySongPlayingTheme and sent to the theme dialog as THEME_ID.
     */
    var themeIndex = DEFAULT_THEME_INDEX

    /** When the last touch on the toolbar's menu icon went down (TouchDispatchListener kind 4). */
    var touchDownTime = 0L

    /** The bound service, for Kotlin callers; read it only while bound is true. */
    @JvmName("boundMediaService")
    fun getMediaService(): VolumeBoosterService = mediaService

    /** The bound service (SleepTimerStateCollector); read it only while bound is true. */
    fun musicService(): VolumeBoosterService = mediaService

    @JvmName("mainViewModelOf")
    fun getMainViewModel(): MainViewModel = mainViewModel

    @JvmName("adManagerOf")
    fun getAdManager(): CemAdManager? = adManager

    /** Tints an on-state icon and its label in the theme's colour. */
    fun applyThemeColor(icon: AppCompatImageView, label: AppCompatTextView) = applySongPlayingTheme(icon, label)

    /** Starts (or stops) the editing icon's GIF, whose drawable initData hands to imgEdit. */
    suspend fun editingAnimation(start: Boolean) {
        // Returns quietly if gifView was never created or its drawable did not decode as a
        // GifDrawable. Nothing here suspends, so it finishes in one step.
        val gif = gifView?.drawable as? GifDrawable ?: return
        if (start) gif.start() else gif.stop()
    }

    /**
     * Observes with the fragment, not its view, as lifecycle owner, so this observer outlives
     * onDestroyView until the fragment itself is destroyed. The observer is registered before the
     * context check, so it is set up even when the visualizer is skipped.
     */
    override fun onMediaServiceBound() {
        mediaService.sourcePlayingState.observe(this, FunctionObserver(PlayerCallback(this, 10), 14))
        // The service hands the player's session to this visualizer on each prepared song
        // (PreparedListener); RECORD_AUDIO is asked for on the Volume tab.
        val context = context ?: return
        // Android's Visualizer needs RECORD_AUDIO. Without it, the service gets no visualizer
        // view, and blodVisualizerView stays uninitialised.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            mediaService.visualizerView = binding.blodVisualizerView
            binding.blodVisualizerView.initVisualizer(PlayerUtils.audioSessionId)
        }
    }

    /**
     * Shares only the current song, through a chooser. startActivitySafely launches it, and
     * nothing happens when there is no song or no activity.
     */
    override fun shareSong() {
        currentSong?.let {
            val activity = activity ?: return
            val share = activity.createShareIntent(listOf(it))
            activity.startActivitySafely(Intent.createChooser(share, "share music"))
        }
    }

    // Not used on this screen
    override fun onAddToPlaylist() {}

    // Not used on this screen
    override fun onSetRingtone() {}

    // Not used on this screen
    override fun onRenameSong() {}

    // Not used on this screen
    override fun onDeleteSong() {}

    // Not used on this screen
    override fun onShowDetails() {}

    // Not used on this screen
    override fun onPlayNext() {}

    // Not used on this screen
    override fun onAddToQueue() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = PlayerPanelBinding.inflatePlayer(inflater, container, false)
        return binding.rootLayout
    }

    /**
     * Needs a current song, an attached activity and a non-null viewModel. Otherwise it returns
     * without showing anything. OpenSongAction carries the song to act on once the ad flow
     * finishes.
     */
    override fun showInterstitialAd() {
        currentSong?.let { song ->
            val activity = activity ?: return
            viewModel?.let {
                CemAdManager.showInterstitialAd(
                    it,
                    activity,
                    "inter_detail",
                    OpenSongAction(activity, song, 1)
                )

            }

        }

    }

    override fun onDestroyView() {
        mainViewModel.clearRingtoneJobs()
        mainViewModel.onScreenDestroyed()
        // The && skips reading mediaService while unbound. The identity check clears the service's
        // visualizer only if it still points at this view, so a newer screen's visualizer is left
        // in place.
        if (bound && mediaService.visualizerView === binding.blodVisualizerView) mediaService.visualizerView = null
        // The banner cache is keyed by this class's simple name.
        SongPlayingFragment::class.simpleName?.let { cacheKey ->
            activity?.let { activity ->
                CemAdManager.getInstance(activity).clearBannerCache(cacheKey)
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the bottom banner is requested again each time the screen
        // returns.
        activity?.let { activity ->
            viewModel?.let { viewModel ->
                CemAdManager.loadAndShowBanner(
                    viewModel,
                    activity,
                    binding.bannerBottom,
                    "banner_detail",
                    "bottom",
                    gravity = Gravity.TOP
                )
            }
        }

    }

    override fun showThemeDialog() {
        val dialog = PlaylistAddFragment()
        // copy() is shallow, so listPlaylist is copied into a new mutable list; edits made through
        // the dialog then leave currentSong's own list untouched. A null song posts null.
        mainViewModel.playlistState.value = currentSong?.let { it.copy(listPlaylist = it.listPlaylist.toMutableList()) }
        dialog.arguments = bundleOf("THEME_ID" to themeIndex)
        if (!dialog.isShowing)
            dialog.showDialog(childFragmentManager, "DIALOG")
    }

    /**
     * gifView is created only when a context exists. Every observer is bound to
     * viewLifecycleOwner, so each stops at onDestroyView. Each observer gets its own
     * PlayerCallback kind number.
     */
    override fun initViews() {
        context?.let {
            gifView = GifImageView(it)
        }
        equalizerViewModel.loadEqualizers()
        playlistViewModel.playlists.observe(viewLifecycleOwner, FunctionObserver(PlayerCallback(this, 7), 14))
        equalizerViewModel.equalizerLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerCallback(this, 6), 14))
        equalizerViewModel.selectionLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerCallback(this, 5), 14))
        mainViewModel.songState.observe(viewLifecycleOwner, FunctionObserver(PlayerCallback(this, 9), 14))
        mainViewModel.playingState.observe(viewLifecycleOwner, FunctionObserver(PlayerCallback(this, 8), 14))

        gifView?.setImageResource(R.drawable.animation_editing)
        // lifecycleScope runs on the main thread and is cancelled with the view, so the GIF start
        // never outlives the screen.
        viewLifecycleOwner.lifecycleScope.launch { editingAnimation(true) }
        // The theme, the song events and the timer icon (the sleep timer's remaining time).
        viewLifecycleOwner.lifecycleScope.launch(block = TripleLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    }

    override fun initListeners() {
        // Inside run, this is the binding, so ClickHandler gets the binding as its third argument
        // while the other handlers get only the fragment.
        binding.run {
            toolbar.imgLeft.setOnSafeClickListener(PlayerCallback(this@SongPlayingFragment, 0))
            // A touch listener rather than a click listener, so the handler sees the raw down
            // event, the moment stored in touchDownTime.
            toolbar.imgRight.setOnTouchListener(TouchDispatchListener(this@SongPlayingFragment, 4))
            imgEdit.setOnSafeClickListener(PlayerCallback(this@SongPlayingFragment, 1))
            imgRandom.setOnSafeClickListener(ClickHandler(this@SongPlayingFragment, 11, this))
            imgLooping.setOnSafeClickListener(PlayerCallback(this@SongPlayingFragment, 2))
            imgTimer.setOnSafeClickListener(PlayerCallback(this@SongPlayingFragment, 3))
            imgPlaylist.setOnSafeClickListener(PlayerCallback(this@SongPlayingFragment, 4))
            // Plain setOnClickListener, unlike the safe click listener on the other buttons.
            blodVisualizerView.setOnClickListener(ClickDispatcher(15))
            // Keeps touches from falling through to the views underneath
            rootLayout.setOnTouchListener { _, _ -> true }
        }

    }

    /**
     * Sets the toolbar's back and settings icons, hides the title and logs the screen view.
     */
    override fun initData() {
        binding.run {
            toolbar.run {
                imgLeft.setImageResource(R.drawable.ic_toolbar_back)
                tvTitle.isVisible = false
                imgRight.setImageResource(R.drawable.ic_setting)
                imgRight.isVisible = true
            }
            imgThumb.setImageResource(R.drawable.ic_thumb_song_play_green)
            seekBar.applyEdgeToEdgeView(12)
        }

        activity?.logEventScreen("song playing screen")

        // imgEdit shares gifView's drawable instance, so editingAnimation's start and stop animate
        // imgEdit. If initViews had no context, this is null and imgEdit shows nothing.
        binding.imgEdit.setImageDrawable(gifView?.drawable)

    }

}
