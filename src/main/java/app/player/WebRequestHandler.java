/*
 * One class serves several HTTP request and data callbacks for the embedded web service, and the
 * integer mode picks the behavior in each callback. As a request callback, modes 0 to 2 pass the
 * request to WebService.handleRequest and mode 3 serves the page from loadPage. Mode 4 attaches
 * multipart upload callbacks, and any other mode reports upload progress as JSON. As a data
 * callback, mode 6 appends incoming bytes to the upload's output stream and adds to its size, and
 * any other mode URL-decodes the bytes as form data. Upload state lives in the ClickOwner that the
 * service holds, so the data and progress callbacks read and write the same fields.
 */
package app.player;

import com.koushikdutta.async.http.body.MultipartFormDataBody;

import com.elmeza.volume.booter.equalizer.service.WebService;

import com.koushikdutta.async.callback.DataCallback;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

public final class WebRequestHandler implements HttpServerRequestCallback, DataCallback {

    public final int mode;
    public final WebService service;
    public WebRequestHandler(WebService webService, int i) {
        this.mode = i;
        this.service = webService;
    }


    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList buffers) {
        switch (mode) {
            case 6: {
                Boolean running = WebService.running;
                WebService webService = this.service;
                // remaining is read before get drains the buffers, so length equals exactly the
                // number of bytes copied.
                int length = buffers.remaining();
                byte[] bytes = new byte[length];
                buffers.get(bytes);
                ClickOwner clickOwner = webService.upload;
                Object output = clickOwner.outputStream;
                // With no stream open the bytes are dropped, yet size still grows by length below,
                // so size counts bytes received rather than bytes written.
                if (((BufferedOutputStream) output) != null) {
                    try {
                        ((BufferedOutputStream) output).write(bytes);
                    } catch (IOException e) {
                        // A write failure is only logged, and the chunk still counts toward size.
                        e.printStackTrace();
                    }
                }
                clickOwner.size += length;
                // The buffers are recycled only after their bytes have been copied into the local
                // array.
                buffers.recycle();
                break;
            }
            default: {
                Boolean running = WebService.running;
                WebService webService = this.service;
                try {
                    byte[] bytes = new byte[buffers.remaining()];
                    buffers.get(bytes);
                    // The bytes become a String in the platform default charset and are then
                    // percent-decoded as UTF-8.
                    String decoded = URLDecoder.decode(new String(bytes), "UTF-8");
                    ClickOwner clickOwner = webService.upload;
                    clickOwner.handleFormData(decoded);
                } catch (UnsupportedEncodingException e) {
                    // This branch runs only if UTF-8 is reported as unsupported, and the buffers
                    // are still recycled afterwards.
                    e.printStackTrace();
                }
                buffers.recycle();
                break;
            }


        }
    }

    @Override
    public final void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        switch (mode) {
            case 0:
                WebService.handleRequest(service, request, response);
                break;
            case 1:
                WebService.handleRequest(service, request, response);
                break;
            case 2:
                WebService.handleRequest(service, request, response);
                break;
            case 3: {
                Boolean running = WebService.running;
                WebService webService = this.service;
                try {
                    String page = webService.loadPage();
                    // A Content-Type already set on the response takes priority; otherwise UTF-8
                    // HTML is used.
                    String contentType = response.getHeaders().get("Content-Type");
                    if (contentType == null) {
                        contentType = "text/html; charset=utf-8";
                    }
                    response.send(contentType, page);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure to read the page answers with status 500 and an empty body.
                    response.code(500);
                    response.end();
                }
                break;
            }
            case 4: {
                Boolean running = WebService.running;
                WebService webService = this.service;
                // The cast assumes a multipart body, and any other body type throws
                // ClassCastException.
                MultipartFormDataBody body = (MultipartFormDataBody) request.getBody();
                body.setMultipartCallback(new androidx.fragment.app.e_2(webService, 13, body));
                // No response is sent here; the response object is handed to the end callback
                // instead.
                request.setEndCallback(new androidx.fragment.app.e_2(webService, 14, response));
                break;
            }
            default: {
                Boolean running = WebService.running;
                WebService webService = this.service;
                JSONObject json = new JSONObject();

                // replace removes every occurrence of "/progress/", not just a leading one, so the
                // path /progress/song.mp3 gives song.mp3.
                String name = request.getPath().replace("/progress/", "");
                ClickOwner clickOwner = webService.upload;
                // A name that does not match the current upload leaves the JSON object empty, and
                // {} is sent.
                if (name.equals((String) clickOwner.fileName)) {
                    try {
                        json.put("fileName", (String) clickOwner.fileName);
                        json.put("size", clickOwner.size);
                        // Progress is 1.0 when the output stream is null and 0.1 while it is open,
                        // and no fraction of an expected size is computed.
                        json.put("progress", ((BufferedOutputStream) clickOwner.outputStream) == null ? 1.0 : 0.1);
                    } catch (JSONException e) {
                        // A failed put leaves in place whatever fields were already added.
                        e.printStackTrace();
                    }
                }
                // A response is sent whether or not the name matched.
                response.send("application/json; charset=utf-8", json.toString());
                break;
            }
        }
    }
}
