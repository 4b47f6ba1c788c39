/*
 * Forwards network availability, capability and loss events to one of six owners chosen by
 * variant, casting object to the type that variant needs. Variants 0 and 1 act on capability
 * changes and loss but pass onAvailable to the superclass. Variant 5 is handled in onAvailable and
 * in the else branch of onLost, so any value above 5 is cast to lu on loss. Variant 4 writes the
 * latest capabilities to db_2 under a lock on the db_2 class, and clears them on loss.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.settings.NetworkStateLiveData
import com.google.android.gms.internal.ads.db_2
import com.google.android.gms.internal.ads.lu
import connectivity.NetworkStateTask
import androidx.work.Logger
import net.zallario.CallbackHelper
import threading.MainThread

/** Network callback shared by several owners; [variant] selects how [object] is told about changes. */
class NetworkStateCallback(val `object`: Any, val variant: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val variant = this.variant
        val owner = this.`object`
        when (variant) {
            2 -> {
                // Variant 2 does not act in the callback itself; it posts a NetworkStateTask
                // carrying true, and onLost posts one carrying false.
                MainThread.getHandler().post(NetworkStateTask(1, this, true))
            }
            3 -> {
                CallbackHelper.dispatch(owner as CallbackHelper?, null)
            }
            5 -> {
                (owner as lu).o.set(true)
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (this.variant) {
            0 -> {
                Logger.get().debug(ActivityProvider.TAG, String.format("Network capabilities changed: %s", networkCapabilities))
                val activityProvider = this.`object` as ActivityProvider
                // Variant 0 ignores the passed capabilities and recomputes its state through
                // readState.
                activityProvider.setState(activityProvider.readState())
            }
            // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI, so variant 1 reports whether the
            // changed network uses Wi-Fi.
            1 -> {
                (this.`object` as NetworkStateLiveData).h(networkCapabilities.hasTransport(1))
            }
            3 -> {
                CallbackHelper.dispatch(this.`object` as CallbackHelper?, null)
            }
            4 -> {
                synchronized(db_2::class.java) {
                    (this.`object` as db_2).b = networkCapabilities
                    Unit
                }
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        val variant = this.variant
        val owner = this.`object`
        when (variant) {
            0 -> {
                Logger.get().debug(ActivityProvider.TAG, "Network connection lost")
                val activityProvider = owner as ActivityProvider
                activityProvider.setState(activityProvider.readState())
            }
            1 -> {
                (owner as NetworkStateLiveData).h(false)
            }
            2 -> {
                MainThread.getHandler().post(NetworkStateTask(1, this, false))
            }
            3 -> {
                CallbackHelper.dispatch(owner as CallbackHelper?, null)
            }
            4 -> {
                synchronized(db_2::class.java) {
                    (owner as db_2).b = null
                    Unit
                }
            }
            else -> {
                (owner as lu).o.set(false)
            }
        }
    }
}
