// Stand-in for an SDK's connectivity LiveData (R8 name; h sets the value), as DispatchReceiver kind 6
// feeds it.
package network

import androidx.lifecycle.MutableLiveData

class ConnectivityLiveData : MutableLiveData<Boolean>() {
    fun h(connected: Boolean) {
        value = connected
    }
}
