// Stand-in for Lottie's GradientColor in its later form (public positions, a copy at other
// positions), as KeyframeFactory aligns the stops of a gradient keyframe's two ends.
package model;

import android.animation.ArgbEvaluator;

import values.KeyframeValue;

public class GradientStops extends KeyframeValue {
    public final float[] positions;
    public final int[] colors;

    public GradientStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /** The same gradient at the given positions: each colour is blended from the stops around it. */
    public GradientStops withPositions(float[] newPositions) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            float position = newPositions[i];
            int j = 0;
            while (j < positions.length - 1 && positions[j + 1] < position) {
                j++;
            }
            if (j == positions.length - 1 || position <= positions[j]) {
                newColors[i] = colors[j];
            } else {
                float fraction = (position - positions[j]) / (positions[j + 1] - positions[j]);
                // ArgbEvaluator blends the raw channel values; Lottie's GradientColor blends
                // through its GammaEvaluator in linear light, so midpoints differ.
                newColors[i] = (Integer) evaluator.evaluate(fraction, colors[j], colors[j + 1]);
            }
        }
        return new GradientStops(newPositions, newColors);
    }
}
