// Stand-ins for Play services' client connection callbacks (R8 names d9.ConnectionCallbacks,
// d9.ConnectionFailedListener) in the form app/ads4/PlayServicesConnector overrides them (onConnected takes no hint).
package d9

interface ConnectionCallbacks {
    fun onConnected()
    fun onConnectionSuspended(i: Int)
}

interface ConnectionFailedListener {
    fun onConnectionFailed(b: com.google.android.gms.common.b_2)
}
