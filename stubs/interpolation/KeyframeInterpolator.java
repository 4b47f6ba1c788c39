// Stand-in for the R8-named Lottie helper that KeyframeFactory.createInterpolator builds around its
// keyframe value; no file calls a member of it.
package interpolation;

import values.KeyframeValueBase;

public class KeyframeInterpolator {
    public final KeyframeValueBase value;

    public KeyframeInterpolator(KeyframeValueBase value) {
        this.value = value;
    }
}
