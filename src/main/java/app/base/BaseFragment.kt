/*
 * Base fragment that wires Hilt by hand: it builds the fragment component lazily, wraps the host
 * context and layout inflater so they carry it, and injects once on attach. In onStart it starts
 * the player service with its own connection and registers with EventBus. onDestroy unbinds when
 * bound is true and unregisters. onViewCreated is final and runs the screen hooks in one fixed
 * order. togglePlayback and getPlaylist reach mediaService only while bound.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import ads.CemAdManager
import app.ads.AdManager
import app.di.ComponentHolder
import app.player.ServiceStarter
import app.player.VolumeServiceConnection
import app.settings.StopMusicAction
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix as ContextChecker
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import com.elmeza.volume.booter.equalizer.data.model.entity.Album
import com.elmeza.volume.booter.equalizer.data.model.entity.Folder
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseFragment : Fragment, ComponentHolder {
    var bound: Boolean = false
    lateinit var mediaService: VolumeBoosterService
    /**
     * Volatile so the unlocked null check in getGeneratedComponent sees a manager another thread
     * has finished creating; lock guards the creation so only one is made.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val lock = Any()
    private var contextWrapper: ContextWrapper? = null
    /**
     * Both onAttach overloads call injectIfNeeded, and on an activity host AndroidX's
     * onAttach(Context) also calls onAttach(Activity), so one attach reaches it twice; this flag
     * keeps injection to the first call.
     */
    private var injected = false
    /**
     * Set from Hilt's getContext fix flag; when true, getContext keeps returning the wrapper even
     * after the fragment's own context is gone.
     */
    private var needsHiltContext = false
    val viewModel: AdManager by lazy {
        AdManager(requireActivity())
    }


    private val serviceConnection: VolumeServiceConnection
    @JvmOverloads
    constructor() {
        this.bound = false
        this.serviceConnection = VolumeServiceConnection(this, 2)
    }

    /**
     * The process-wide ad manager the splash keeps in CemAdManager's holder; null until the splash
     * has created it.
     */
    val cemAdHandler: CemAdManager?
        get() = CemAdManager.instance

    /** The ad manager the screens load their banners with: cemAdHandler, null until the splash made it. */
    val mAdManager: CemAdManager?
        get() = cemAdHandler

    /** Leaves a pushed screen: the activity's back stack goes back one entry. */
    fun backToHome() {
        // popBackStack is queued rather than run at once; with an empty back stack nothing is
        // popped.
        parentFragmentManager.popBackStack()
    }

    open fun initData() {}

    /** The ad manager the screens show their interstitials through; see cemAdHandler. */
    val adManager: CemAdManager?
        get() = cemAdHandler

    /** Screen hooks: onInitViews runs before initData (views hidden before the VIP check), observeState after initListeners. */
    open fun onInitViews() {}

    open fun observeState() {}

    /** Screen hooks run after initListeners: view() sets up the views, collector() starts observing, callback() sets the click listeners. */
    open fun view() {}

    open fun collector() {}

    open fun callback() {}

    protected open fun initViews() {}

    protected open fun initListeners() {}

    final override fun getGeneratedComponent(): Any {
        if (componentManager == null) {
            synchronized((lock)) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns the Hilt wrapper instead of the raw host context; null only when there is no host
     * context and needsHiltContext is false.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !needsHiltContext) {
            return null
        } else {
            ensureContextWrapper()
            return contextWrapper
        }
    }

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Made once, from the context present at the first call in onAttach, and kept for
            // later calls.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            needsHiltContext = ContextChecker.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ContextWrapper? = contextWrapper
        // Throws IllegalArgumentException when a wrapper from an earlier attach belongs to a
        // different activity, that is when this fragment instance is attached to a new host.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureContextWrapper()
        injectIfNeeded()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.d("BaseFragment", "onCreate: vao fragment")
    }


    override fun onDestroy() {
        super.onDestroy()
        if (bound) {
            context?.unbindService(serviceConnection)
        }
        bound = false

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Clones the inflater with a component-carrying wrapper so views inflated for this fragment
     * get the same injection context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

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
     * Starts the player service on every start while a context exists; the isRegistered check
     * avoids EventBus throwing on a second register when onStart runs again.
     */
    @CallSuper
    public override fun onStart() {
        super.onStart()
        context?.let { context ->
            VolumeBoosterService.getStatusText()
            ServiceStarter.startPlayerService(context, serviceConnection)
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Final so the order cannot change: initViews, onInitViews, initData, initListeners,
     * observeState, then view, collector and callback; each hook sees what the earlier ones set
     * up.
     */
    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onInitViews()
        initData()
        initListeners()
        observeState()
        view()
        collector()
        callback()
    }

    open fun onMediaServiceBound() {}

    /**
     * The flag is set before injecting; a component that is not a FragmentInjector makes the cast
     * throw, and a null one fails at the !!.
     */
    open fun injectIfNeeded() {
        if (!injected) {
            injected = true
            (getGeneratedComponent() as FragmentInjector?)!!.injectFragment(this)
        }
    }

    /**
     * Uses the activity's fragment manager, not the child one, so frag goes into an activity
     * container and is popped from the activity's back stack.
     */
    fun addFragment(
        frame_container: FrameLayout,
        frag: BaseFragment
    ) {
        val supportFragmentManager: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        supportFragmentManager.setTransition(0)
        supportFragmentManager.add(frame_container.id, frag)
        supportFragmentManager.addToBackStack(null)
        supportFragmentManager.commitAllowingStateLoss()
    }

    /**
     * Does nothing until bound, which also keeps the lateinit mediaService from being read before
     * it is set; otherwise flips between pause and play by isPlaying.
     */
    fun togglePlayback() {
        if (this.bound) {
            if (mediaService.isPlaying()) {
                mediaService.pause()
            } else {
                mediaService.play()
            }
        }
    }

    /**
     * Falls back to a new empty list while unbound, so callers get a list either way.
     */
    fun getPlaylist(): ArrayList<Song> {
        return if (bound) mediaService.playlist
        else arrayListOf<Song>()
    }
}
