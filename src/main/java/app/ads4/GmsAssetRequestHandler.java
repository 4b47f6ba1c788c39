/*
 * Request handler that, for requests whose field b is 0 and whose field c matches the regex held
 * in flag bh_2.Q3, first tries com.google.android.gms.common.j_2 for a response. That attempt
 * happens only when f_2.b.c returns 0 for the context and 13400000. The inherited d handles
 * everything else, including the case where that attempt yields null.
 */
package app.ads4;

import android.content.Context;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dt0;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.xg_2;

import adclient.AdClient;
import adclient.AdConfig;

import net.zallario.BaseFragment;

import java.util.regex.Pattern;

public final class GmsAssetRequestHandler extends dt0 {
    public final Context context;

    public GmsAssetRequestHandler(Context context, BaseFragment baseFragment) {
        super(baseFragment);
        this.context = context;
    }

    @Override
    public final j8_2 d(k8_2 request) {
        if (request.b == 0) {
            xg_2 flag = bh_2.Q3;
            // Pattern.matches compiles the flag value on every call and requires the whole of
            // field c to match, not just a substring.
            if (Pattern.matches((String) AdConfig.instance.flags.a(flag), request.c)) {
                su util = AdClient.instance.util;
                if (com.google.android.gms.common.f_2.b.c(this.context, 13400000) == 0) {
                    j8_2 response = new com.google.android.gms.common.j_2((Object) this.context).d(request);
                    // A null response is logged and falls through to super.d, so the request is
                    // still handled.
                    if (response != null) {
                        EditingFragment.debug("Got gmscore asset response: ".concat(String.valueOf(request.c)));
                        return response;
                    }
                    EditingFragment.debug("Failed to get gmscore asset response: ".concat(String.valueOf(request.c)));
                }
            }
        }
        return super.d(request);
    }
}
