// Stand-in for the R8 merge whose kind 9 is Volley's response delivery runnable: after delivery it runs
// the request's follow-up runnable, if any.
package task;

import androidx.appcompat.widget.j_2;

import http.HttpRequest;
import http.HttpResponse;

public final class TaskRunnable implements Runnable {
    public final HttpRequest request;
    public final HttpResponse response;
    public final j_2 runnable;
    public final int kind;

    public TaskRunnable(HttpRequest request, HttpResponse response, j_2 runnable, int kind, int unused) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
