// Stand-in for the Flurry Analytics SDK's certificate pinning check (R8 name; not app.equalizer.ui's): Flurry's
// servers are never called here, so there are no pins to check against.
package net.zallario;

import javax.net.ssl.HttpsURLConnection;

public final class ClickListener {
    public static void checkCertificates(HttpsURLConnection connection) {
    }
}
