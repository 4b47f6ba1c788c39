// Stand-in for Play services' connection result callback (R8-named client internals).
package gmsclient

import com.google.android.gms.common.b_2

interface ConnectionCallback {
    fun onConnectionResult(result: b_2)
}
