/*
 * Receives the media scanner's completion callback and stores the reported content Uri in a shared
 * UriHolder, ignoring the scanned path.
 */
package app.equalizer;

import android.media.MediaScannerConnection;
import android.net.Uri;

import refs.UriHolder;

public final class ScanUriListener implements MediaScannerConnection.OnScanCompletedListener {
    public final UriHolder holder;

    public ScanUriListener(UriHolder holderUri) {
        this.holder = holderUri;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.holder.uri = uri;
    }
}
