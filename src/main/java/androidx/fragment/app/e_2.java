/*
 * Handles two stages of a Wi-Fi upload for WebService: routing each multipart part's data to a
 * WebRequestHandler, and finishing the request. Both read target, which must be the multipart body
 * for onPart and the response for onCompleted, so one instance serves one role.
 */
package androidx.fragment.app;

import app.player.WebRequestHandler;

import com.elmeza.volume.booter.equalizer.service.WebService;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.body.MultipartFormDataBody;
import com.koushikdutta.async.http.body.Part;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

/**
 * The upload callbacks of the Wi-Fi transfer server, picked by kind: 13 routes each part of a
 * multipart body (a file part's bytes to the upload, a form field to its name), 14 ends the
 * upload request.
 */
public final class e_2 implements MultipartFormDataBody.MultipartCallback, CompletedCallback {

    public final WebService service;
    public final int kind;
    public final Object target;

    public e_2(WebService service, int kind, Object target) {
        this.service = service;
        this.kind = kind;
        this.target = target;
    }

    /** Kind 26 (TaskHolder's request task): the task to complete and its continuation; no upload. */
    public e_2(tasks.Task task, int kind, Object target) {
        this.service = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPart(Part part) {
        // A file part always gets a fresh kind-6 handler; a form field installs a kind-5 handler
        // only while none is set, so it never replaces one already there.
        MultipartFormDataBody body = (MultipartFormDataBody) target;
        if (part.isFile()) {
            body.setDataCallback(new WebRequestHandler(service, 6));
        } else if (body.getDataCallback() == null) {
            body.setDataCallback(new WebRequestHandler(service, 5));
        }
    }

    @Override
    public void onCompleted(Exception ex) {
        // The file is closed before the reply, so a progress poll after it reports the file done.
        if (service.upload.reset()) {
            // Runs only when reset returns true; the response is ended in both cases.
            service.onSongReceived();
        }
        ((AsyncHttpServerResponse) target).end();
    }
}
