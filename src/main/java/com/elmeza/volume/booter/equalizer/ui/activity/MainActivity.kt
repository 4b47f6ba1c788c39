/*
 * Hosts the app's main screen and routes its controls. onCreate builds the four tab pages, the tab
 * bar, the mini-player's buttons and the shortcut icons that push screens through addFragment,
 * then starts LifecycleCollector. Playback runs in VolumeBoosterService: once it is bound,
 * onMediaServiceBound hands it to the main view model and observes its current song. refresh and
 * updatePlayState show the service's state, or the system's when the app plays no song of its own.
 * The numbered kinds of MainActivityCallback and MainActivityTapAction carry the click work, and
 * permissionLauncher loads whichever media category mediaType names once access is granted.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.callbacks.MainActivityCallback
import app.callbacks.MainActivityTapAction
import app.callbacks.FunctionObserver
import app.callbacks.LifecycleCollector
import app.equalizer.VolumeViewModel2
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.PreviewViewModel
import com.elmeza.volume.booter.equalizer.vm.SharedViewModel
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
import kotlinx.coroutines.launch
import app.adapter.PlaylistPagerAdapter
import app.base.BaseActivity
import app.callbacks.TabSelectedListener
import app.equalizer.ui.ExitDialogFragment
import app.equalizer.ui2.EqualizerFragment
import app.equalizer.ui2.EqualizerFragment3
import app.equalizer.ui2.SeeAllFragment
import app.equalizer.ui2.SettingFragment
import state.ControlsState
import state.HomeState
import app.equalizer.ui2.MusicFragment
import app.equalizer.ui2.SoundEffectFragment
import app.equalizer.ui2.VolumeFragment
import com.elmeza.volume.booter.equalizer.data.model.entity.Event
import com.elmeza.volume.booter.equalizer.databinding.ActivityMainBinding
import org.greenrobot.eventbus.EventBus

/**
 * The main shell: the tab pages in a pager under a tab bar with its indicator, the floating
 * mini-player, and a container that pushed screens are added to.
 */
class MainActivity : BaseActivity() {
    /**
     * Inflated in onCreate; receivers and callbacks read it afterwards.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * True between onResume and onPause.
     */
    var isInForeground = false
    /**
     * Passed to the tab indicator and to the exit dialog, so both follow the same theme.
     */
    var themeIndex = 0

    /**
     * Kept as Lazy holders; each view model is made on the first read of its value.
     */
    val previewViewModel = viewModels<PreviewViewModel>()
    val playlistViewModel = viewModels<PlaylistViewModel>()
    val volumeViewModel: VolumeViewModel2 by viewModels()
    /**
     * Private Lazy holders whose values are exposed through the accessor functions below.
     */
    private val mainViewModelLazy = viewModels<MainViewModel>()
    private val sleepTimerViewModel: SleepTimerViewModel by viewModels()

    fun mainViewModel(): MainViewModel = mainViewModelLazy.value

    private val sharedViewModelLazy = viewModels<SharedViewModel>()

    /** The playlist and song picks the main screen opens (MainCallback modes 6 and 7). */
    fun sharedViewModel(): SharedViewModel = sharedViewModelLazy.value

    private val sourcePlayingViewModelLazy = viewModels<com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel>()

    /** The chosen music category the main screen loads (MainCallback mode 4, MainNFlowCollector). */
    fun sourcePlayingViewModel() = sourcePlayingViewModelLazy.value

    /** Pushed screens open through the main view model's screen state. */
    fun getNavigator(): MainViewModel = mainViewModel()

    /** The mini-player; refresh() shows the play state again. */
    fun getPlaybackControls(): MainActivity = this

    fun getSleepTimerController(): SleepTimerViewModel = sleepTimerViewModel

    @JvmName("boundMediaService")
    fun getMediaService(): VolumeBoosterService = mediaService

    /** The home screen's animated image, while one is shown. */
    var gifView: ImageView? = null
    var indicatorPending = false
    var showSecondTab = false

    /** The chosen source: a partner app's package, "LOCAL", or empty before any choice. */
    var sourceKey = ""
    val sourceType: String
        get() = sourceKey

    /**
     * The app's own song in play. While it is set, musicReceiver ignores the source app's
     * broadcasts and refresh asks the service.
     */
    var currentSong: Song? = null

    /** A song waiting for the service to be bound. */
    var pendingSong: Song? = null
    /**
     * Set to true in onMediaServiceBound.
     */
    var playerReady = false

    /** While set, the play button keeps its state instead of following the system's music. */
    var skipSync = false
    /**
     * Looked up on first use. When it is null, refresh treats music as inactive and shows the play
     * icon.
     */
    val audioManager: AudioManager? by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager? }

    /** The launch extras (ACTION_PLAY_MUSIC, ACTION_SUPPORT_OPEN_FILE) act once. */
    var intentPending = true

    /** The media category asked for (0 audio, 1 storage, 2 folders, 3 video), loaded once allowed. */
    var mediaType = 0
    /**
     * A field initializer registers before onCreate, which the result API needs. mediaType must be
     * set before launching, because the callback reads it only when the answer arrives. A denied
     * answer does nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Any value other than 0, 1 or 2 loads video.
                when (mediaType) {
                    0 -> loadAudio()
                    1 -> loadStorage()
                    2 -> loadFolders()
                    else -> loadVideo()
                }
            }
        }

    /** Each category loads the device's library its screen lists (MediaLibraryScanner). */
    fun loadAudio() = mainViewModel().loadData()

    /**
     * Storage and folders both rescan through refresh, while audio and video both go through
     * loadData.
     */
    fun loadStorage() = mainViewModel().refresh()

    fun loadFolders() = mainViewModel().refresh()

    fun loadVideo() = mainViewModel().loadData()

    /** The source app's broadcasts: its track name and play state show in the mini-player. */
    val musicReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The app's own song owns the mini-player. Without a track extra the old title stays,
            // and without a playing extra the old icon stays.
            if (currentSong != null) return
            intent.getStringExtra("track")?.let { binding.songTitle.text = it }
            if (intent.hasExtra("playing")) updatePlayState(intent.getBooleanExtra("playing", false))
        }
    }

    fun updatePlayState(isPlaying: Boolean) {
        // imgPlay is nullable in the binding, so with a layout that lacks it this does nothing.
        binding.imgPlay
            ?.setImageResource(if (isPlaying) R.drawable.ic_pause_home else R.drawable.ic_play_home)
    }

    /** The mini-player's title scrolls as a marquee while it has text (a marquee runs only on a selected view). */
    fun showOrHideMarqueeView() {
        binding.songTitle.apply {
            ellipsize = if (text.isNullOrEmpty()) android.text.TextUtils.TruncateAt.END else android.text.TextUtils.TruncateAt.MARQUEE
            isSelected = !text.isNullOrEmpty()
        }
    }

    fun refresh() {
        // When the service is bound and a current song is set, the service's isPlaying decides.
        // Otherwise the pause icon shows whenever any music is active on the device, and a null
        // audio manager gives the play icon.
        updatePlayState(if (bound && currentSong != null) mediaService.isPlaying() else audioManager?.isMusicActive == true)
    }

    /** The source selector (SourcePlayingActivity). */
    fun showSourceSelector() = MainActivityTapAction(this, 0).invoke()

    /**
     * playerReady and the view model's playerService are set before the observer is added, so code
     * run from the observer already sees them.
     */
    override fun onMediaServiceBound() {
        playerReady = true
        mainViewModel().playerService = mediaService
        // The played song and its play state show in the mini-player; the launch extras act here.
        mediaService.currentSongState.observe(this, FunctionObserver({ MainActivityCallback(this, 6).invoke(it) }, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.a())

        // The tab pages in tab order (Volume, Equalizer, Effects, Music).
        val pagerAdapter = PlaylistPagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter.setFragments(listOf(VolumeFragment(), EqualizerFragment(), SoundEffectFragment(), MusicFragment()))
        binding.viewPager.adapter = pagerAdapter

        binding.o.addOnTabSelectedListener(TabSelectedListener(this, 0))
        binding.l.setTheme(themeIndex)
        binding.l.bindTabLayout(binding.o, 0)

        // The mini-player: play/pause, next, previous, the source icon and the title.
        binding.imgPlay?.setOnClickListener { MainActivityCallback(this, 1).invoke(it) }
        binding.g.setOnClickListener { MainActivityCallback(this, 2).invoke(it) }
        binding.i.setOnClickListener { MainActivityCallback(this, 3).invoke(it) }
        binding.j.setOnClickListener { MainActivityCallback(this, 4).invoke(it) }
        binding.songTitle.setOnClickListener { MainActivityCallback(this, 5).invoke(it) }
        // The screens no tab page opens, over the pager: pushed as MainCallback pushes screens, or
        // through the state it already handles; the received files list their folder (TITLE).
        findViewById<View>(R.id.imgSettings)?.setOnClickListener { addFragment(binding.d, SettingFragment()) }
        findViewById<View>(R.id.imgCustomize)?.setOnClickListener { addFragment(binding.d, SeeAllFragment()) }
        findViewById<View>(R.id.imgWidgets)?.setOnClickListener { mainViewModel().selectFragment(HomeState) }
        findViewById<View>(R.id.imgControls)?.setOnClickListener { mainViewModel().selectFragment(ControlsState) }
        // Both shortcuts open EqualizerFragment3, and only the TITLE argument tells the two apart.
        findViewById<View>(R.id.imgWifiFiles)?.setOnClickListener { addFragment(binding.d, EqualizerFragment3().apply { arguments = bundleOf("TITLE" to "WifiTransfer") }) }
        findViewById<View>(R.id.imgDropboxFiles)?.setOnClickListener { addFragment(binding.d, EqualizerFragment3().apply { arguments = bundleOf("TITLE" to "Dropbox") }) }
        // First install, theme, screen states and the source's broadcasts (MainCallback modes 0-3).
        lifecycleScope.launch { LifecycleCollector(this@MainActivity) }
    }

    /**
     * The window has already moved the music stream on the key's down event; the volume tab
     * reads the new level from the event.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the two volume keys post an event to EventBus's default instance. Every key, these
        // two included, still reaches the default handling through super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            EventBus.getDefault().post(Event(keyCode))
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /**
     * A pushed screen is popped first; on the main screen back asks before leaving, and only the
     * dialog's exit button finishes the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pushed screens close first, one per press.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            val dialog = ExitDialogFragment()
            dialog.arguments = bundleOf("THEME_ID" to themeIndex)
            // Only confirming runs MainActivityCallback kind 0; dismissing the dialog leaves the
            // activity as it is.
            dialog.onConfirm = { MainActivityCallback(this, 0).invoke(it) }
            dialog.show(supportFragmentManager, null)
        }
    }
}
