/*
 * Starts the app's SDKs when the Application is created: Qonversion in analytics mode, a Firebase
 * app-instance-ID callback, an analytics agent guarded by an atomic initialized flag, then the
 * shared app initializer, a background SDK coroutine and the ad manager singletons. The analytics
 * setup runs only when SdkSupport reports support and the flag is still false. It fills
 * ContextHolder and KeyHolder before any task is posted, subscribes providers to a lazily built
 * ListenerRegistry, and posts its tasks to the agent in a fixed order. The app-open manager is
 * built last and is registered as an observer of the whole process lifecycle.
 */
package com.elmeza.volume.booter.equalizer

import adconfig.AdConfigManager
import adloader.AdLoaderManager
import adtracking.AdTrackingManager
import analytics.AnalyticsAgent
import analytics.BootstrapTask
import analytics.ConfigTask
import analytics.ContextHolder
import analytics.FinishTask
import analytics.FlagTask
import analytics.ListenerRegistry
import analytics.ProviderUpdateTask
import analytics.SdkPreparer
import analytics.ServiceLocator
import net.zallario.SessionStartTask
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import bootstrap.AppInitializer
import com.cem.admodule.manager.CemAppOpenManager
import kotlinx.coroutines.launch
import com.google.firebase.analytics.FirebaseAnalytics
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import kotlinx.coroutines.Dispatchers as DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import logging.Logger
import platform.KeyHolder
import platform.SdkSupport
import settings.AnalyticsSettings
import setup.BaseApplication
import app.setup.sdkInitCoroutine
import app.userprops.QonversionInstanceIdListener

class VolumeBoosterApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        val configuration =
            QonversionConfig.Builder(this, "key", QLaunchMode.Analytics).build()
        // Qonversion.shared is read only after initialize(), because the shared instance is built
        // from this configuration.
        Qonversion.initialize(configuration)
        val qonversion = Qonversion.shared
        qonversion.syncHistoricalData()


        // The instance ID arrives asynchronously, and QonversionInstanceIdListener receives the
        // completed Task, so onCreate does not wait for it.
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener(
            QonversionInstanceIdListener()
        )
        // Stays empty here and is passed as it is to SessionStartTask.
        val observers = ArrayList<Any>()
        // Read once, before the branch, and used only by the ConfigTask posted near the end of
        // initialization.
        val analyticsLevel = AnalyticsSettings.level
        if (SdkSupport.isSupported()) {
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw IllegalArgumentException("API key not specified")
            }
            // The context and API key are stored before SdkPreparer.prepare() and before the first
            // posted task, so both are set by the time those run.
            ContextHolder.context = applicationContext
            KeyHolder.getInstance().apiKey = "YOUR_FLURRY_API_KEY"
            val sInstance = AnalyticsAgent.getInstance()
            val initialized = AnalyticsAgent.initialized
            // Because of this atomic flag, a second pass through this branch only logs a warning
            // instead of repeating the subscriptions and task posts; the flag becomes true only at
            // the very end of the else branch.
            if (initialized.get()) {
                Logger.log(
                    2,
                    "Invalid call to Init. Flurry is already initialized"
                )
            } else {
                Logger.log(
                    2,
                    "Initializing Flurry SDK"
                )
                if (initialized.get()) {
                    Logger.log(
                        2,
                        "Overridden call to register. Flurry is already initialized"
                    )
                }
                SdkPreparer.prepare()
                // SessionStartTask is the first task posted to the agent, ahead of BootstrapTask,
                // FlagTask, ConfigTask and FinishTask.
                sInstance.post(SessionStartTask(sInstance, this, observers, 1))
                // Lazily create the shared listener registry
                val listenerRegistry = synchronized(ListenerRegistry::class.java) {
                    // The null check runs while holding the class lock, so concurrent callers end
                    // up sharing one registry.
                    if (ListenerRegistry.instance == null) {
                        ListenerRegistry.instance = ListenerRegistry(0)
                    }
                    ListenerRegistry.instance
                }
                val serviceLocator = ServiceLocator.getInstance()
                // Subscribe each provider to its matching observer
                serviceLocator?.let {
                    serviceLocator.locationProvider.subscribe(listenerRegistry.locationObserver)
                    serviceLocator.networkProvider.subscribe(listenerRegistry.networkObserver)
                    serviceLocator.sessionProvider.subscribe(listenerRegistry.sessionObserver)
                    serviceLocator.deviceProvider.subscribe(listenerRegistry.deviceObserver)
                    serviceLocator.appStateProvider.subscribe(listenerRegistry.appStateObserver)
                    serviceLocator.reportingProvider.subscribe(listenerRegistry.reportingObserver)
                    serviceLocator.userProvider.subscribe(listenerRegistry.userObserver)
                    serviceLocator.consentProvider.subscribe(listenerRegistry.consentObserver)
                    serviceLocator.configProvider.subscribe(listenerRegistry.configObserver)
                    serviceLocator.lifecycleProvider.subscribe(listenerRegistry.lifecycleObserver)
                    serviceLocator.idProvider.subscribe(listenerRegistry.idObserver)
                    serviceLocator.localeProvider.subscribe(listenerRegistry.localeObserver)
                    serviceLocator.timeZoneProvider.subscribe(listenerRegistry.timeZoneObserver)
                    serviceLocator.crashProvider.subscribe(listenerRegistry.crashObserver)
                    serviceLocator.eventProvider.subscribe(listenerRegistry.eventObserver)
                }
                val keyHolder = KeyHolder.getInstance()
                // An empty active key falls back to the API key set earlier, while an active key
                // that is already set is kept.
                if (TextUtils.isEmpty(keyHolder.activeKey)) {
                    keyHolder.activeKey = keyHolder.apiKey
                }
                ServiceLocator.getInstance().configProvider.refresh()
                val locationProvider = ServiceLocator.getInstance().locationProvider
                // Location reporting is turned off, and then ProviderUpdateTask is posted to the
                // location provider itself rather than to the agent.
                locationProvider.locationEnabled = false
                Logger.log(
                    5,
                    "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics."
                )
                locationProvider.post(ProviderUpdateTask(locationProvider, 3))
                // Reporting is switched on and logging is enabled at level 2 before the remaining
                // agent tasks are queued.
                ServiceLocator.getInstance().reportingProvider.active = true
                Logger.enabled =
                    true
                Logger.level = 2
                // These four tasks are posted to the same agent in this order; ConfigTask receives
                // the analytics level that was read before the branch.
                sInstance.post(BootstrapTask())
                sInstance.post(FlagTask(true))
                sInstance.post(ConfigTask(sInstance, analyticsLevel, this, 0))
                sInstance.post(
                    FinishTask(0, sInstance, false)
                )
                // Set last, so the flag turns true only after every task above has been posted.
                initialized.set(true)
            }
        }
        // Runs whether or not the analytics branch ran.
        AppInitializer.initialize(this)
        // The coroutine built by sdkInitCoroutine runs on the IO dispatcher in a new, unstored
        // scope, and onCreate does not wait for it.
        CoroutineScope(DispatcherProvider.IO).launch(block = sdkInitCoroutine(this))
        // Lazily create the ad manager singletons and the app-open manager
        val appOpenLock = CemAppOpenManager.lock
        var appOpenManager = CemAppOpenManager.instance
        // Inside the app-open lock, the ad loader, config and tracking managers are set up before
        // the app-open manager itself; each one is built only if its instance is still null.
        if (appOpenManager == null) {
            synchronized(appOpenLock) {
                val adLoaderLock = AdLoaderManager.lock
                if (AdLoaderManager.instance == null) {
                    synchronized(adLoaderLock) {
                        AdLoaderManager.instance = AdLoaderManager(this)
                    }
                }
                val adConfigLock = AdConfigManager.lock
                if (AdConfigManager.instance == null) {
                    synchronized(adConfigLock) {
                        AdConfigManager.instance = AdConfigManager(this)
                    }
                }
                val adTrackingLock = AdTrackingManager.lock
                if (AdTrackingManager.instance == null) {
                    synchronized(adTrackingLock) {
                        AdTrackingManager.instance = AdTrackingManager(this)
                    }
                }
                appOpenManager = CemAppOpenManager(this)
                CemAppOpenManager.instance = appOpenManager
            }
        }
        // Registering with ProcessLifecycleOwner makes appOpenManager receive the whole app's
        // foreground and background transitions, not those of a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)

    }
}
