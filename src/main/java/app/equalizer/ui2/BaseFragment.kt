/*
 * Extends app.base.BaseFragment with shortcuts to state the tab screens share: the ad manager
 * holder, the premium manager, the bound service under several names, and the activity's
 * MainViewModel. It also fixes initListeners as a run of empty hooks, so each screen overrides
 * only the steps it needs and they always run in one order.
 */
package app.equalizer.ui2

import ads.CemAdManager
import androidx.fragment.app.activityViewModels
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService

/**
 * Base of the tab screens in this package. It is app.base.BaseFragment (Hilt injection, service
 * binding, EventBus) with the screen hooks and the ad manager accessors the screens use.
 */
abstract class BaseFragment : app.base.BaseFragment() {
    /**
     * The process-wide ad manager the splash keeps in CemAdManager's holder; null until the splash
     * has created it.
     */
    val cemAdManager: CemAdManager?
        get() = CemAdManager.instance

    /**
     * Same value as cemAdManager, for callers that want a function.
     */
    fun adManager(): CemAdManager? = cemAdManager

    /** The VIP state and the 3D trial's length; null without a context. */
    val premiumManager: app.premium.PremiumManager?
        get() = context?.let { app.premium.PremiumManager.getInstance(it) }

    /** The bound service; read it only while bound is true. */
    fun requireMediaService(): VolumeBoosterService = mediaService

    /** The activity's MainViewModel, shared by the tab pages. */
    val baseViewModel: MainViewModel by activityViewModels()

    /**
     * The bound service, for Kotlin callers; read it only while bound is true. The JVM name keeps
     * it apart from the inherited mediaService getter.
     */
    @JvmName("boundMediaService")
    fun getMediaService(): VolumeBoosterService = mediaService

    /** The bound player service, whose audioPlayer holds the speaker switches; read it only while bound. */
    val audioController: VolumeBoosterService
        get() = mediaService

    /**
     * Each hook defaults to a no-op, so a screen that needs no such step simply leaves it out.
     */
    protected open fun setupAudio() {}

    protected open fun initVolumeAdapter() {}

    protected open fun observeViewModels() {}

    protected open fun setupClickListeners() {}

    protected open fun bindSpeakerClicks() {}

    protected open fun bindListeners() {}

    protected open fun trackScreen() {}

    /**
     * Runs after initData (onViewCreated calls initViews, initData, then initListeners), so the
     * hooks can use what initData has read, e.g. the maximum volume.
     */
    override fun initListeners() {
        // setupAudio always runs first and trackScreen last, so a later hook can rely on what the
        // earlier hooks of the same screen have set up.
        setupAudio()
        initVolumeAdapter()
        observeViewModels()
        setupClickListeners()
        bindSpeakerClicks()
        bindListeners()
        trackScreen()
    }
}
