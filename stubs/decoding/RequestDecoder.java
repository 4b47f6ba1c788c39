// Stand-in for an SDK's request decoder: the task a request's decoding runs as (nothing decodes here,
// so the task never completes).
package decoding;

import model.Request;
import tasks.Task;

public final class RequestDecoder {
    public final int kind;

    public RequestDecoder(int kind) {
        this.kind = kind;
    }

    public Task decode(Request request) {
        return new Task();
    }
}
