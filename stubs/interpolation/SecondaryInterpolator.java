// Stand-in: the secondary kind of KeyframeInterpolator that KeyframeFactory builds.
package interpolation;

import values.KeyframeValueBase;

public class SecondaryInterpolator extends KeyframeInterpolator {
    public SecondaryInterpolator(KeyframeValueBase value) {
        super(value);
    }
}
