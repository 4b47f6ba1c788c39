// Stand-in for Material's animation helper: the value a fraction of the way from start to end.
package anim;

public final class Interpolation {
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
