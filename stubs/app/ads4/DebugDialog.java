// Stand-in for the Mobile Ads SDK's debug dialog: the context its help link opens from.
package app.ads4;

import android.content.Context;

public class DebugDialog {
    public Context context;
}
