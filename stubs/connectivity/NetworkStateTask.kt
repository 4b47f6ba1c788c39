// Stand-in for an SDK's main-thread network-change task (NetworkStateCallback variant 2): hands the
// availability to the listener its owner keeps, none here.
package connectivity

import app.network.NetworkStateCallback

class NetworkStateTask(val kind: Int, val callback: NetworkStateCallback, val available: Boolean) : Runnable {
    override fun run() {}
}
