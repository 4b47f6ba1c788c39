// Stand-in for an SDK's request handler: resolves a request into its callback.
package requests;

import callbacks.ResultCallback;
import model.Request;

public interface RequestHandler {
    void resolveRequest(Request request, ResultCallback callback);
}
