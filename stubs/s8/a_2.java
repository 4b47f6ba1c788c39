// Stand-in for the Mobile Ads SDK's interstitial base (R8 name s8.a_2): its response info, whose
// mediation adapter name is unknown here.
package s8;

public abstract class a_2 {
    /** Loading fails at once through the callback: no ad loads in this build. */
    public static void b(android.content.Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, k8.a_2 callback) {
        callback.x(new i8.k_2(3, "ads are not available in this build"));
    }

    /** The full-screen content callback; never called, since no ad shows. */
    public void c(com.bumptech.glide.e_2 callback) {
    }

    /** Shows the ad: none is ever loaded, so nothing shows. */
    public void d(android.app.Activity activity) {
    }

    public Info a() {
        return new Info();
    }

    public static final class Info {
        public String a() {
            return null;
        }
    }
}
