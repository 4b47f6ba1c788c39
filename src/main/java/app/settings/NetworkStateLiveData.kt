/*
 * Turns changes to the default network into LiveData values. It registers a NetworkStateCallback
 * while the LiveData has active observers and unregisters that callback when they leave.
 */
package app.settings

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import app.network.NetworkStateCallback

class NetworkStateLiveData(private val context: Context) : LiveData<Any>() {

    private val DEFAULT_FLAG = 0
    private lateinit var networkCallback: NetworkStateCallback
    override fun onActive() {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also {
            // A new callback is made on each activation, and the field keeps the one that
            // onInactive unregisters.
            networkCallback = NetworkStateCallback(this, 1)
            it.registerDefaultNetworkCallback(networkCallback)
        }

    }
    /** Whether the default network is Wi-Fi; posted, as the callback runs off the main thread. */
    fun h(wifi: Boolean) = postValue(wifi)

    override fun onInactive() {
        (context.getSystemService( Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also {
            it.unregisterNetworkCallback(networkCallback)
        }
    }
}
