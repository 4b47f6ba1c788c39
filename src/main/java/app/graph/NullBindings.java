package app.graph;

import db.RuntimeUtils;

public final class NullBindings extends RuntimeUtils {
    /**
     * Single shared instance.
     */
    public static final NullBindings INSTANCE = new NullBindings();

    /** RuntimeUtils' transport method: this binding carries no transport, so it has no response to make. */
    @Override
    public response.Response createResponse(request.Request request, java.util.Map<?, ?> params) {
        throw new UnsupportedOperationException("no transport");
    }

}
