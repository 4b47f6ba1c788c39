// Stand-in: the default kind of KeyframeInterpolator that KeyframeFactory builds.
package interpolation;

import values.KeyframeValueBase;

public class DefaultInterpolator extends KeyframeInterpolator {
    public DefaultInterpolator(KeyframeValueBase value) {
        super(value);
    }
}
