// Stand-in for Lottie's SplitDimensionPathKeyframeAnimation as animation2/SplitPathValue builds it:
// from two PointF path animations (Lottie's takes Float ones), x read from the first, y from the second.
package animations;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

public class SplitPathKeyframeAnimation extends SplitDimensionPathKeyframeAnimation {
    private final PointF point = new PointF();
    private final PathKeyframeAnimation xAnimation;
    private final PathKeyframeAnimation yAnimation;

    public SplitPathKeyframeAnimation(PathKeyframeAnimation xAnimation, PathKeyframeAnimation yAnimation) {
        super(null, null);
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        // Lottie's constructor calls this before the two animations are set.
        if (xAnimation == null) {
            return;
        }
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getValue().x, yAnimation.getValue().y);
        notifyListeners();
    }

    @Override
    public PointF getValue() {
        return point;
    }
}
