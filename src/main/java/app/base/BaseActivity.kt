/*
 * Base activity that starts the player service with its own connection when created, applies the
 * saved locale and lays the window out edge to edge under a transparent status bar. On API 30 and
 * up it also hides the navigation bar until a swipe. It registers with the default EventBus in
 * onStart. In onDestroy it unbinds the connection when bound is true and unregisters.
 */
package app.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import app.ads.AdManager
import app.player.ServiceStarter
import app.player.VolumeServiceConnection
import app.settings.StopMusicAction
import app.ui.applyLocale
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Album
import com.elmeza.volume.booter.equalizer.data.model.entity.Folder
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : BaseAppActivity() {
    /**
     * Only onDestroy reads it here, calling unbindService just when it is true; it is reset to
     * false afterwards.
     */
    var bound = false
    lateinit var mediaService: VolumeBoosterService

    val viewModel: AdManager by lazy {
        AdManager(this)
    }
    /**
     * Held in a field so onDestroy hands unbindService the same connection object that was passed
     * to startPlayerService.
     */
    private val serviceConnection =
        VolumeServiceConnection(this, 1)

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        VolumeBoosterService.getStatusText()
        ServiceStarter.startPlayerService(this, serviceConnection)

        applyLocale(this)
        // WindowInsetsControllerCompat's own version checks always pick its API 30 implementation
        // here, because SDK_INT is already at least 30.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val window: Window = window
            val findViewById: View = window.decorView
            val controller = WindowInsetsControllerCompat(
                window,
                findViewById
            )
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


        // Runs on every API level after the block above and assigns rather than ORs, so any
        // earlier systemUiVisibility flags are replaced by these two, which let content lay out
        // under the status bar.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor =
            ContextCompat.getColor(this, com.elmeza.volume.booter.equalizer.R.color.black2D3034)


    }

    override fun onDestroy() {
        super.onDestroy()

        if (bound) {
            unbindService(serviceConnection)
        }
        bound = false

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, and only while registered, from the first onStart until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaInteractiveEvent(event: StopMusicAction) {
        when (event.action) {
            "ACTION_STOP_MUSIC" -> {
            }

            "ACTION_DELETE_SONG" -> {
                val song = event.extras
                if (song is Song) {
                }
            }

            "ACTION_DELETE_ALBUM" -> {
                val album = event.extras
                if (album is Album) {
                }
            }

            "ACTION_DELETE_FOLDER" -> {
                val folder = event.extras
                if (folder is Folder) {
                }
            }
        }
    }

    /**
     * Final so subclasses cannot skip the registration; the isRegistered check matters because
     * EventBus throws when an object registers twice, and onStart runs again after each stop.
     */
    final override fun onStart() {
        super.onStart()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    open fun onMediaServiceBound() {}

    /**
     * Adds frag over whatever the container holds, with no transition (0), and records a
     * back-stack entry so Back removes it; commitAllowingStateLoss lets this run after the state
     * is saved, though the change is lost if the activity is later restored.
     */
    fun addFragment(
        frame_container: FrameLayout,
        frag: BaseFragment
    ) {
        val supportFragmentManager: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        supportFragmentManager.setTransition(0)
        supportFragmentManager.add(frame_container.id, frag)
        supportFragmentManager.addToBackStack(null)
        supportFragmentManager.commitAllowingStateLoss()
    }

    /** Public so a deferred action (TaggedFunction0 tag 2) can resume the screen before popping back. */
    public override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Turns on light status-bar icons twice over: ORed into the legacy flags, keeping those
         * already set, and through a compat insets controller built on view.
         */
        @JvmStatic
        fun setLightStatusBar(window: Window, view: ConstraintLayout) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            WindowInsetsControllerCompat(
                window,
                view
            ).isAppearanceLightStatusBars = true
        }
    }
}
