/*
 * Holds a keyframe list with an integer type code and, on request, wraps the list in the Lottie
 * keyframe animation and the interpolator that match that code. For animations the codes are 0
 * color, 1 gradient color, 2 integer, 3 point, 4 scale and 5 shape, and any other value gives
 * text. Interpolators treat only codes 0 and 1 specially. The ArrayList constructor fixes the type
 * at 1 and first rewrites each gradient keyframe so its start and end stops share one sorted set
 * of positions, which leaves both ends of a keyframe with stop arrays of equal length.
 */
package animation2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import animation.Keyframe;

import interpolation.DefaultInterpolator;
import interpolation.KeyframeInterpolator;
import interpolation.PrimaryInterpolator;
import interpolation.SecondaryInterpolator;

import model.GradientStops;

import values.KeyframeValueBase;

public final class KeyframeFactory extends KeyframeValueBase {

    public final int type;

    /**
     * Supplies no keyframe list; the type code i is kept for the later choice of animation and
     * interpolator.
     */
    public KeyframeFactory(int i) {
        super(4);
        this.type = i;
    }

    public KeyframeFactory(List list, int i) {
        super(list, 3);
        this.type = i;
    }

    /**
     * Used only for gradients: the type is fixed at 1, and stop positions are aligned before the
     * base class receives the list.
     */
    public KeyframeFactory(ArrayList list) {
        super(alignStops(list), 3);
        this.type = 1;
    }

    @Override
    public BaseKeyframeAnimation createKeyframes() {
        int type = this.type;
        Object keyframes = this.keyframes;
        switch (type) {
            case 0:
                return new ColorKeyframeAnimation((List) keyframes);
            case 1:
                return new GradientColorKeyframeAnimation((List) keyframes);
            case 2:
                return new IntegerKeyframeAnimation((List) keyframes);
            case 3:
                return new PointKeyframeAnimation((List) keyframes);
            case 4:
                return new ScaleKeyframeAnimation((List) keyframes);
            case 5:
                return new ShapeKeyframeAnimation((List) keyframes);
            // Any code outside 0 to 5, negatives included, falls back to a text animation.
            default:
                return new TextKeyframeAnimation((List) keyframes);
        }
    }

    @Override
    public KeyframeInterpolator createInterpolator() {
        // Only codes 0 and 1 get their own interpolator; every other code, including 2 to 5, uses
        // the default one.
        switch (type) {
            case 0:
                return new PrimaryInterpolator(this);
            case 1:
                return new SecondaryInterpolator(this);
            default:
                return new DefaultInterpolator(this);
        }
    }

    // Gives the start and end stops of each keyframe the same sorted, de-duplicated positions
    private static ArrayList alignStops(ArrayList list) {
        // The list is changed in place: each index is rewritten with either the original keyframe
        // or an aligned copy, and the same list object is returned.
        for (int i = 0; i < list.size(); i++) {
            Keyframe keyframe = (Keyframe) list.get(i);
            GradientStops start = (GradientStops) keyframe.startValue;
            GradientStops end = (GradientStops) keyframe.endValue;
            // A keyframe that lacks either end value is written back unchanged.
            if (start != null && end != null) {
                float[] startPositions = start.positions;
                int length = startPositions.length;
                float[] endPositions = end.positions;
                // Only arrays of unequal length are merged, so equal-length arrays are kept even
                // if their positions differ. For example, start [0, 0.5, 1] and end [0, 1] merge
                // to [0, 0.5, 1, 0, 1], sort to [0, 0, 0.5, 1, 1] and collapse to [0, 0.5, 1].
                if (length != endPositions.length) {
                    int total = startPositions.length + endPositions.length;
                    float[] merged = new float[total];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    Arrays.sort(merged);
                    // NaN never equals any float, so the first merged value is always kept.
                    float previous = Float.NaN;
                    int count = 0;
                    for (int j = 0; j < total; j++) {
                        float value = merged[j];
                        // Sorting puts equal values next to each other, so comparing each value
                        // with the last kept one drops every repeat while unique values are packed
                        // toward the front.
                        if (value != previous) {
                            merged[count] = value;
                            count++;
                            previous = merged[j];
                        }
                    }
                    // Only the first count entries hold unique positions; the entries after them
                    // are leftovers from the merge.
                    float[] unique = Arrays.copyOfRange(merged, 0, count);
                    GradientStops alignedStart = start.withPositions(unique);
                    GradientStops alignedEnd = end.withPositions(unique);
                    // A new Keyframe is built, and it keeps the composition, all three
                    // interpolators and both frames of the old one.
                    keyframe = new Keyframe(keyframe.composition, alignedStart, alignedEnd, keyframe.interpolator,
                            keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
                }
            }
            list.set(i, keyframe);
        }
        return list;
    }
}
