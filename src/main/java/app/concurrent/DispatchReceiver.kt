/*
 * Routes each broadcast delivered to this receiver to one of many handlers, chosen by the integer
 * type fixed at construction, with the untyped any field holding the target object that the chosen
 * branch casts and calls. onReceive is the single entry point, and most branches cast any without
 * a check, so a type paired with the wrong target fails with a ClassCastException on the first
 * broadcast. The Firebase connectivity path needs an order of calls: registerConnectivityReceiver
 * subscribes this receiver through the qw target, and the fallback branch later unregisters it and
 * clears any. networkType feeds only the type 15 branch.
 */
package app.concurrent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.Log
import broadcast.ReceiverRegistry
import broadcast.ScreenStateTracker
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.vm.VolumeViewModel
import com.google.android.gms.internal.ads.au0
import com.google.android.gms.internal.ads.bv0
import com.google.android.gms.internal.ads.qb_2
import com.google.android.gms.internal.ads.qw
import com.google.android.gms.internal.ads.yz0
import com.google.android.gms.internal.ads.zc
import com.google.android.gms.internal.measurement.ca_2
import com.google.firebase.messaging.FirebaseMessaging
import environment.EnvironmentEmitter
import environment.EnvironmentMonitor
import environment.LocaleInfo
import events.IntentListener
import intents.IntentHandler
import logging.Logs
import measurement.MeasurementFlags
import measurement.MeasurementRuntime
import network.ConnectivityLiveData
import tasks.MeasurementTask
import app.equalizer.ui2.EqualizerFragment
import app.equalizer.ui2.VolumeFragment
import util.ListUtils
import java.util.Locale
import java.util.TimeZone

/**
 * any is mutable because the fallback branch sets it to null after unregistering; type never
 * changes, so one instance always dispatches to the same branch.
 */
class DispatchReceiver(
    @JvmField var any: Any?,
    @JvmField val type: Int
) : BroadcastReceiver() {

    /**
     * The extra argument is discarded in both secondary constructors, so an instance built through
     * either behaves exactly like one built with the same any and type.
     */
    constructor(any: Any?, type: Int, extra: Int) : this(any, type)

    constructor(any: Any?, type: Int, extra: Any?) : this(any, type)

    override fun onReceive(context: Context, intent: Intent?) {
        when (type) {
            3 -> {
                // The action is logged before matching, so unmatched actions are still recorded
                // but otherwise ignored.
                Logs.log("VolumeService-Intent: ", intent?.action, "CheckLog")
                when (intent?.action) {
                    "com.elmeza.volume.booter.equalizer.play" -> {
                        (any as VolumeBoosterService).play()
                    }
                    "com.elmeza.volume.booter.equalizer.pause" -> {
                        (any as VolumeBoosterService).pause()
                    }
                    "com.elmeza.volume.booter.equalizer.skip" -> {
                        (any as VolumeBoosterService).playNextSong()
                    }
                    "com.elmeza.volume.booter.equalizer.`rewind`" -> {
                        (any as VolumeBoosterService).playPreviousSong()
                    }
                }
            }

            4 -> {
                when (intent?.action) {
                    "ACTION_POWER_EQ_ON" -> {
                        (any as EqualizerFragment).run { mainViewModel.setEqualizerEnabled(true) }
                    }
                    "ACTION_POWER_EQ_OFF" -> {
                        (any as EqualizerFragment).run { mainViewModel.setEqualizerEnabled(false) }
                    }
                    else -> {
                        // Any other action is read as the decimal id of a saved equalizer: action
                        // "3" looks up id 3 in fragment.equalizers and applies it if found, while
                        // a non-numeric action such as "abc" throws NumberFormatException and is
                        // only logged. A null intent or null action does nothing.
                        intent?.let {
                            try {
                                val action = it.action
                                if (action != null) {
                                    val id = action.toInt()
                                    val fragment = any as EqualizerFragment
                                    val equalizer = ListUtils.findById(id, fragment.equalizers) as Equalizer?
                                    if (equalizer != null) {
                                        fragment.applyEqualizer(equalizer)
                                    }
                                }
                            } catch (e: NumberFormatException) {
                                Log.e("Error", "Cannot get intent from widget")
                            }
                        }
                    }
                }
            }

            5 -> {
                val fragment = any as VolumeFragment
                // The action's position in widgetActions is the speaker index, so matching the
                // second entry calls changeSpeaker(1); a null or unlisted action gives -1 and
                // changes nothing.
                val index = fragment.widgetActions.indexOfFirst { it == intent?.action }
                if (index != -1) {
                    val viewModel: VolumeViewModel = fragment.volumeViewModel
                    viewModel.changeSpeaker(index)
                }
            }

            16 -> {
                // A null intent, a null action and any action other than TRIGGERS_AVAILABLE each
                // only log an error, and checkInitialized runs before every use of the logger.
                if (intent == null) {
                    val logger = (any as MeasurementRuntime).logger
                    MeasurementRuntime.checkInitialized(logger)
                    logger.error.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = (any as MeasurementRuntime).logger
                        MeasurementRuntime.checkInitialized(logger)
                        logger.error.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = (any as MeasurementRuntime).logger
                        MeasurementRuntime.checkInitialized(logger)
                        logger.error.log("App receiver called with unknown action")
                    } else {
                        val app = any as MeasurementRuntime
                        ca_2.a()
                        // Even the expected action schedules MeasurementTask(app, 5) only when the
                        // trigger notifications flag is enabled; otherwise the broadcast is
                        // dropped without logging.
                        if (app.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                            val logger = app.logger
                            MeasurementRuntime.checkInitialized(logger)
                            logger.verbose.log("App receiver notified triggers are available")
                            val scheduler = app.scheduler
                            MeasurementRuntime.checkInitialized(scheduler)
                            scheduler.schedule(MeasurementTask(app, 5))
                        }
                    }
                }
            }

            6 -> {
                // Stays false when the intent or its extras are missing; with extras present but
                // no noConnectivity key, getBoolean returns false, so hasConnectivity becomes
                // true.
                var hasConnectivity = false
                val extra = intent?.extras
                if (extra != null) {
                    hasConnectivity = !extra.getBoolean("noConnectivity")
                }
                (any as ConnectivityLiveData).h(hasConnectivity)
            }

            15 -> {
                val networkType = networkType(context)
                // Only when yz0.a is at least 31 and the network code is 5 does this try a
                // telephony callback; each failure there reports 5 through bv0.f, and every other
                // case reports the plain code at once.
                if (yz0.a >= 31 && networkType == 5) {
                    val observer = any as bv0?
                    var telephonyManager: TelephonyManager? = null
                    try {
                        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    } catch (e: RuntimeException) {
                        bv0.f(5, observer)
                        return
                    }
                    val manager = telephonyManager!!
                    try {
                        val callback = au0(
                            observer
                        )
                        // The callback is registered on the main executor and unregistered right
                        // after, and on success the branch returns without calling bv0.f itself.
                        manager.registerTelephonyCallback(context.mainExecutor, callback)
                        manager.unregisterTelephonyCallback(callback)
                        return
                    } catch (e: RuntimeException) {
                        // Falls back to reporting the plain network type below.
                    }
                    bv0.f(5, observer)
                } else {
                    bv0.f(networkType, any as bv0?)
                }
            }

            12 -> {
                // USER_PRESENT marks the user present and SCREEN_OFF clears the flag; any other
                // action leaves it unchanged.
                if (Intent.ACTION_USER_PRESENT == intent!!.action) {
                    (any as ScreenStateTracker).userPresent = true
                } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    (any as ScreenStateTracker).userPresent = false
                }
            }

            9 -> {
                EnvironmentMonitor.update(any as EnvironmentMonitor, null)
            }

            // Reads the default time zone id at the moment the broadcast arrives.
            10 -> {
                (any as EnvironmentEmitter).emit(TimeZone.getDefault().id)
            }

            // Language and country are read from the default locale at delivery time and emitted
            // together as one LocaleInfo.
            8 -> {
                (any as EnvironmentEmitter).emit(LocaleInfo(Locale.getDefault().language, Locale.getDefault().country))
            }

            7 -> {
                android.support.v4.media.d_2.u(any)
                throw NullPointerException()
            }

            17 -> {
                (any as IntentListener).onIntent(intent)
            }

            13 -> {
                (any as qb_2).d()
            }

            14 -> {
                (any as zc).c(3)
            }

            11 -> {
                val registry = any as ReceiverRegistry
                // The registry lock is held both while collecting the receivers whose IntentFilter
                // has the action and while calling each of them with the same context and intent.
                synchronized(registry) {
                    val receiversToNotify: MutableList<BroadcastReceiver> = ArrayList()
                    for ((key, value) in registry.receivers as Map<*, *>) {
                        if ((value as IntentFilter).hasAction(intent!!.action)) {
                            receiversToNotify.add(key as BroadcastReceiver)
                        }
                    }
                    // Call receivers.
                    for (i in receiversToNotify.indices) {
                        receiversToNotify[i].onReceive(context, intent)
                    }
                }
            }

            1 -> {
                // A null intent is skipped instead of being passed to the handler.
                if (intent != null) {
                    (any as IntentHandler).handle(intent)
                }
            }
            0 -> {
                (any as ConfigChangeMonitor).onChange()
            }
            else -> {
                // Acts only while any is a qw whose b() is true; after starting the sync the
                // receiver unregisters itself and nulls any, so later broadcasts stop at the null
                // check and do nothing.
                if ((any as qw?)?.b() == true) {
                    (any as qw).run {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                        }
                        FirebaseMessaging.b(this, 0L)
                        a().unregisterReceiver(this@DispatchReceiver)
                        any = null
                    }
                }
            }
        }
    }

    /**
     * Requires any to be a qw; subscribes this instance to CONNECTIVITY_CHANGE through the object
     * returned by a(), and the fallback branch of onReceive undoes this registration.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
       val filter: IntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        (any as qw).a().registerReceiver(this, filter);
    }

    // Maps the active network to the network type code reported to the observer.
    private fun networkType(context: Context): Int {
        // Returns 0 when no ConnectivityManager is available or reading the active network throws
        // SecurityException, and 1 when there is no active network or it is not connected.
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return 0
        val networkInfo: NetworkInfo?
        try {
            networkInfo = connectivityManager.activeNetworkInfo
        } catch (ignored: SecurityException) {
            return 0
        }
        if (networkInfo == null || !networkInfo.isConnected) {
            return 1
        }
        // For example a connected mobile network with LTE subtype gives 5, the same code as WiMAX;
        // mobile IWLAN reports 2 like Wi-Fi, NR gives 9 only when yz0.a is at least 29 and 0
        // otherwise, unlisted mobile subtypes give 6 and unlisted network types give 8.
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> when (networkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                TelephonyManager.NETWORK_TYPE_LTE -> 5
                TelephonyManager.NETWORK_TYPE_NR -> if (yz0.a >= 29) 9 else 0
                TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                else -> 6
            }
            ConnectivityManager.TYPE_WIMAX -> 5
            ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
    }
}
