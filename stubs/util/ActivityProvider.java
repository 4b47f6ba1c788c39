// Stands in for Lottie's MiscUtils (com.airbnb.lottie.utils) as R8 named it: the shared point
// field (private in Lottie) whose class LPaint's setAlpha initializes.
package util;

import android.graphics.PointF;

public final class ActivityProvider {
    public static final PointF sharedPoint = new PointF();
}
