// Stand-in for Play services' base client (not served): its remote service request, scopes, service and
// connection-failed listener.
package gmsclient;

import com.google.android.gms.common.b_2;

import java.util.Set;

public abstract class GmsClient implements ApiClient {
    public interface FailedListener {
        void onConnectionFailed(b_2 result);
    }

    public FailedListener failedListener;

    public abstract void getRemoteService(Object accountAccessor, Set<?> scopes);

    public abstract Set<?> getScopes();

    public abstract Object getService();
}
