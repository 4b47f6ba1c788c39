// Stand-in for Google Play services' connection-failed listener (R8 name h0) and the error callback
// that ads/wrapper/AdapterWrapper.java serves beside it.
package connection;

import com.google.android.gms.common.ConnectionResult;

public interface FailureListener {
    void h0(ConnectionResult connectionResult);

    void onError(Exception exception);
}
