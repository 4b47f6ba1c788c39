// Stand-in: the primary kind of KeyframeInterpolator that KeyframeFactory builds.
package interpolation;

import values.KeyframeValueBase;

public class PrimaryInterpolator extends KeyframeInterpolator {
    public PrimaryInterpolator(KeyframeValueBase value) {
        super(value);
    }
}
