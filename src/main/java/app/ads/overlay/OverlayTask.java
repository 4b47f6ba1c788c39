/*
 * Runs one of two unrelated jobs chosen by its constructor, keeping every input in shared Object
 * fields whose meaning depends on that choice. The first constructor sets up a raw POST through
 * DbxRequestUtil, and execute() then either deserializes the response body or, for any mode other
 * than 0, returns a DbxDownloader. The second constructor stores ad objects that j() reads to
 * build an AdOverlayInfoParcel and launch it through OverlayLauncher. In execute(), every
 * throwable, checked or not, is rethrown unchanged through rethrow.
 */
package app.ads.overlay;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.d90;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.f90;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.nz;
import com.google.android.gms.internal.ads.os0;
import com.google.android.gms.internal.ads.rs0;
import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.v40;
import com.google.android.gms.internal.ads.xs0;
import com.google.android.gms.internal.ads.yu;

import com.dropbox.core.BadResponseException;
import com.dropbox.core.DbxDownloader;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.DbxRequestUtil;
import com.dropbox.core.DbxWrappedException;

import adoverlay.OverlayLauncher;

import com.dropbox.core.http.HttpRequestor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adcore.AdServices;
import adcore.InterstitialSettings;

import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.ads4.AdUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonFactory;
import com.dropbox.core.stone.StoneSerializer;

public final class OverlayTask implements f90 {

    /**
     * In execute(), 0 returns the deserialized response body and every other value returns a
     * DbxDownloader; the ad constructor stores 2.
     */
    public final int mode;
    /**
     * Set only by the ad constructor; j() uses it for the status bar check but shows the overlay
     * with its own context parameter.
     */
    public Object context;
    public final Object options;
    public final Object token;
    public final Object settings;
    public final Object payload;
    public final Object parser;
    public final Object handler;
    /**
     * The request constructor always sets this false, so its headers are always added; in the ad
     * constructor it is the overlayEnabled flag that gates every read of the kl state in j().
     */
    public final boolean skipCheck;
    public final Object helper;

    /**
     * Field mapping here: helper is the client supplying config and addHeaders, settings the
     * mutable header list, options the host, token the path, payload the body, parser the success
     * serializer and handler the 409 error serializer.
     */
    public OverlayTask(ViewState client, ArrayList headers, String url, String path, byte[] body, StoneSerializer reason, StoneSerializer returnType, int attribute) {
        this.mode = attribute;
        this.helper = client;
        this.skipCheck = false;
        this.settings = headers;
        this.options = url;
        this.token = path;
        this.payload = body;
        this.parser = reason;
        this.handler = returnType;
    }

    /**
     * Field mapping here: options is the click listener, token the wrapped view, settings the os0
     * response, payload the controller, parser the xs0 request, handler the kl state and helper
     * the event tracker.
     */
    public OverlayTask (Context context, yu clickListener, ev wrappedView, os0 adResponse,
                        tx controller, xs0 adRequest,
                        boolean overlayEnabled, kl overlayState, gj0 eventTracker) {
        this.mode = 2;
        this.context = context;
        this.options = clickListener;
        this.token = wrappedView;
        this.settings = adResponse;
        this.payload = controller;
        this.parser = adRequest;
        this.handler = overlayState;
        this.skipCheck = overlayEnabled;
        this.helper = eventTracker;
    }

    public final Object execute() {
        try {
            switch (this.mode) {
                case 0:
                    // Headers are appended to the same list that startPostRaw sends next, so this
                    // must run before the request.
                    if (!this.skipCheck) {
                        ((ViewState) this.helper).addHeaders((List) this.settings);
                    }
                    HttpRequestor.Response response = DbxRequestUtil.startPostRaw(((ViewState) this.helper).config, "OfficialDropboxJavaSDKv2", (String) this.options, (String) this.token, (byte[]) this.payload, (List) this.settings);
                    try {
                        // 200 is parsed with the success serializer, 409 becomes a
                        // DbxWrappedException built with the error serializer, and any other
                        // status fails through unexpectedStatus.
                        switch (response.getStatusCode()) {
                            case 200:
                                return ((StoneSerializer) this.parser).deserialize((InputStream) response.getBody());
                            case 409:
                                throw DbxWrappedException.fromResponse((StoneSerializer) this.handler, response, null);
                            default:
                                throw DbxRequestUtil.unexpectedStatus(response);
                        }
                    } catch (JsonProcessingException ex) {
                        DbxRequestUtil.getFirstHeaderMaybe(response, "X-Dropbox-Request-Id");
                        // Malformed JSON is reported as a BadResponseException with no request id.
                        throw new BadResponseException(null, "Bad JSON: " + ex.getMessage(), ex);
                    } catch (IOException e) {
                        throw new NetworkIOException(e);
                    } finally {
                        // The body is closed on every exit from the RPC path; a failure while
                        // closing is swallowed so it cannot replace the result or the original
                        // exception.
                        try {
                            ((InputStream) response.getBody()).close();
                        } catch (IOException ignored) {
                        }
                    }

                default:
                    if (!this.skipCheck) {
                        ((ViewState) this.helper).addHeaders((List) this.settings);
                    }
                    HttpRequestor.Response response_download = DbxRequestUtil.startPostRaw(((ViewState) this.helper).config, "OfficialDropboxJavaSDKv2", (String) this.options, (String) this.token, (byte[]) this.payload, (List) this.settings);
                    try {
                        String resultHeader;
                        DbxRequestUtil.getFirstHeaderMaybe(response_download, "X-Dropbox-Request-Id");
                        DbxRequestUtil.getFirstHeaderMaybe(response_download, "Content-Type");
                        switch (response_download.getStatusCode()) {
                            case 200:
                            // 206 is handled like 200, so a partial-content reply is accepted.
                            case 206:
                                // The result metadata comes from a response header, not the body,
                                // and the lookup uses the lowercase key only.
                                List<String> values = (List) ((Map) response_download.getHeaders()).get("dropbox-api-result");
                                // Absent, empty and null-first-value headers are reported
                                // separately, each message including the full header map.
                                if (values == null) {
                                    throw new BadResponseException(null, "Missing Dropbox-API-Result header; " + ((Map) response_download.getHeaders()));
                                } else if (values.size() == 0) {
                                    throw new BadResponseException(null, "No Dropbox-API-Result header; " + ((Map) response_download.getHeaders()));
                                } else {
                                    resultHeader = (String) values.get(0);
                                    if (resultHeader == null) {
                                        throw new BadResponseException(null, "Null Dropbox-API-Result header; " + ((Map) response_download.getHeaders()));
                                    }

                                    StoneSerializer serializer = (StoneSerializer) this.parser;
                                    Object result;
                                    try {
                                        JsonParser reader = new JsonFactory().createParser(resultHeader);
                                        // The parser is moved onto its first token before
                                        // deserialize reads from it.
                                        reader.nextToken();
                                        result = serializer.deserialize(reader);
                                    } catch (JsonParseException parseError) {
                                        // JsonParseException is a JsonProcessingException, so the
                                        // outer handler still turns it into a
                                        // BadResponseException.
                                        throw parseError;
                                    } catch (IOException ioError) {
                                        // The parser reads an in-memory string, so any other
                                        // IOException is reported as an IllegalStateException.
                                        throw new IllegalStateException("Impossible I/O exception", ioError);
                                    }
                                    // The body stays open here; the returned DbxDownloader holds
                                    // it, and whoever receives that downloader must close it.
                                    return new DbxDownloader(result, (InputStream) response_download.getBody());
                                }
                            case 409:
                                throw DbxWrappedException.fromResponse((StoneSerializer) this.handler, response_download, null);
                            default:
                                throw DbxRequestUtil.unexpectedStatus(response_download);
                        }
                    } catch (JsonProcessingException ex2) {
                        throw new BadResponseException(null, "Bad JSON: " + ex2.getMessage(), ex2);
                    } catch (IOException e2) {
                        throw new NetworkIOException(e2);
                    }
            }
        } catch (Throwable th) {
            // rethrow throws by itself; the throw keyword only satisfies the compiler.
            throw rethrow(th);
        }
    }

    @Override
    public final void j(boolean immersiveMode, Context context, v40 callback) {
        // The token field holds the wrapped view in this mode; unwrapping it yields the host whose
        // P.d() supplies the overlay listener.
        nz adHost = (nz) ObjectWrapper.unwrap((IObjectWrapper) this.token);

        kx controller = (kx) this.payload;
        // The controller is flagged before any settings are read or the callback runs.
        controller.f1(true);
        boolean storedFlag = false;

        kl overlayState = (kl) this.handler;
        boolean useState = this.skipCheck;
        // With overlayEnabled false the kl object is never touched: this flag and storedFlag
        // become false and storedValue becomes 0.0f.
        boolean stateResult = useState ? overlayState.a(false) : false;

        AdUtils utils = AdServices.instance.utils;
        boolean statusBarHidden = AdUtils.hidesStatusBar((Context) this.context);
        if (!this.skipCheck) {
            storedFlag = false;
        } else {
            // b and c are read under separate locks, so they can come from different updates of
            // the state.
            synchronized (overlayState) {
                storedFlag = overlayState.b;
            }
        }


        boolean flagValue =  storedFlag;
        float storedValue;
        if (useState) {
            synchronized (overlayState) {
                storedValue = overlayState.c;
            }
        } else {
            storedValue = 0.0f;
        }

        // Arguments in order: state result, status bar hidden, stored flag, stored value,
        // immersive mode, the response's O setting and a fixed false.
        InterstitialSettings overlaySettings = new InterstitialSettings(stateResult, statusBarHidden, flagValue, storedValue , immersiveMode, ((os0) this.settings).O, false);
        // The callback is optional; when present, o() runs before the overlay is launched.
        if (callback != null) {
            callback.o();
        }

        d90 overlayListener = (d90) adHost.P.d();
        yu clickListener = (yu) this.options;
        int orientation = ((os0) this.settings).Q;
        String overlayUrl = ((os0) this.settings).B;
        rs0 responseInfo = ((os0) this.settings).s;
        String responseId = responseInfo.b;
        String responseType = responseInfo.a;
        xs0 adRequest = (xs0) this.parser;
        // The event tracker goes into the parcel only when the response's i0 flag is set;
        // otherwise null is passed.
        OverlayLauncher.show(context, new AdOverlayInfoParcel(overlayListener, controller, orientation, clickListener, overlayUrl, overlaySettings, responseId, responseType, adRequest.f, callback, ((os0) this.settings).i0 ? (gj0) this.helper : null), true);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so nothing is checked here and the original throwable
        // propagates; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
