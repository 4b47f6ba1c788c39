// Stand-in for the Mobile Ads SDK's remote ad-loader creator: with no Play services there is no remote
// loader, so create gives none.
package adsclient;

import android.content.Context;

import com.google.android.gms.internal.ads.wn;

public final class AdLoaderFactory {
    public final Context context;
    public final wn source;

    public AdLoaderFactory(Context context, wn source) {
        this.context = context;
        this.source = source;
    }

    public Object create(Context context, boolean flag) {
        return null;
    }
}
