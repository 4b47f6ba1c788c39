// Stand-in for Firebase Messaging's Play services RPC client (see Rpc.kt); in Java, as its callers chain
// continuations on its untyped task. Without Play services each request fails with SERVICE_NOT_AVAILABLE.
package rpc;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class RpcClient {
    public final Context context;
    public final servicemeta.ServiceMetadata metadata;

    public RpcClient(Context context, servicemeta.ServiceMetadata metadata) {
        this.context = context;
        this.metadata = metadata;
    }

    /**
     * Ignores the bundle and the metadata; the task has already failed when returned.
     */
    public Task startRequest(Bundle bundle) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
