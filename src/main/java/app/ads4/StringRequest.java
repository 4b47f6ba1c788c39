/*
 * Network request with a string body. It sends optional body bytes and headers, decodes response
 * bytes with the charset named in Content-Type, and hands the text to a StringResponseListener
 * after optional body logging. The overrides a, c, e and j supply the parsed result, the request
 * headers, delivery and the body to the k8_2 base.
 */
package app.ads4;

import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.vu;

import net.zallario.RowBinding;

import platform.FeatureFlags;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringRequest extends k8_2 {
    public final byte[] data;
    public final Map headers;
    /**
     * Guards the read of listener during delivery.
     */
    public final Object lock = new Object();
    public final vu networkLogger;
    public final StringResponseListener listener;

    public StringRequest(int method, String url, StringResponseListener stringResponseListener, RowBinding rowBinding, byte[] body, HashMap hashMap, vu vuVar) {
        super(method, url, rowBinding);
        this.data = body;
        this.headers = hashMap;
        this.networkLogger = vuVar;
        this.listener = stringResponseListener;
    }

    @Override
    public final m8_2 a(j8_2 response) {
        String text;
        byte[] body = response.b;
        try {
            Map responseHeaders = response.c;
            // ISO-8859-1 is the fallback when no charset parameter is found.
            String charset = "ISO-8859-1";
            if (responseHeaders != null) {
                String contentType = (String) responseHeaders.get("Content-Type");
                if (contentType != null) {
                    // Only the parameters after the first semicolon are scanned. "text/html;
                    // charset=UTF-8" yields " charset=UTF-8", which trims and splits into charset
                    // and UTF-8. The first match wins, and the name match is case-sensitive.
                    String[] parts = contentType.split(";", 0);
                    for (int i = 1; i < parts.length; i++) {
                        String[] pair = parts[i].trim().split("=", 0);
                        if (pair.length == 2 && pair[0].equals("charset")) {
                            charset = pair[1];
                            break;
                        }
                    }
                }
            }
            text = new String(body, charset);
        } catch (UnsupportedEncodingException e) {
            text = new String(body);
        }
        // Cache metadata comes from FeatureFlags.parseCacheHeaders applied to the raw response.
        return new m8_2(text, FeatureFlags.parseCacheHeaders(response));
    }

    @Override
    public final Map c() {
        Map map = this.headers;
        // Never returns null: absent headers become an empty immutable map.
        return map == null ? Collections.emptyMap() : map;
    }

    @Override
    public final void e(Object obj) {
        StringResponseListener responseListener;
        String str = (String) obj;
        vu logger = this.networkLogger;
        logger.getClass();
        // Body bytes are logged only when vu.c() is true and the text is non-null; getBytes uses
        // the platform default charset, not the decoding charset.
        if (vu.c() && str != null) {
            byte[] bytes = str.getBytes();
            logger.d("onNetworkResponseBody", new sz(bytes, 8));
        }
        synchronized (this.lock) {
            responseListener = this.listener;
        }
        // The listener is read under the lock but called outside it, so the callback never runs
        // while the lock is held.
        responseListener.b(str);
    }

    @Override
    public final byte[] j() {
        byte[] body = this.data;
        return body == null ? null : body;
    }
}
