// Stand-in for the Mobile Ads SDK's banner view (R8 name i8.h_2): its size, unit and listeners; a load
// (a) fails at once through the view's listener, since no ad loads in this build.
package i8;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private f_2 adSize;
    private String adUnitId;
    private c_2 adListener;
    private m_2 onPaidEventListener;

    public h_2(Context context) {
        super(context);
    }

    public f_2 getAdSize() { return adSize; }
    public void setAdSize(f_2 adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public c_2 getAdListener() { return adListener; }
    public void setAdListener(c_2 adListener) { this.adListener = adListener; }
    public void setOnPaidEventListener(m_2 listener) { this.onPaidEventListener = listener; }

    /**
     * Size and ad unit go unchecked here; the SDK's banner view throws IllegalStateException when
     * either is unset before a load.
     */
    public void a(Object request) {
        if (adListener != null) {
            adListener.b(new k_2(3, "ads are not available in this build"));
        }
    }
}
