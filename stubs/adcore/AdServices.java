// Stand-in for the Mobile Ads SDK's services singleton: its utilities.
package adcore;

import app.ads4.AdUtils;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final AdUtils utils = new AdUtils();
}
