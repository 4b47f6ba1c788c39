// Stands in for Lottie's LottieComposition (com.airbnb.lottie) as Keyframe reads it: the start
// and end frames, private fields in Lottie.
package ui.animation;

public class Composition {
    public float startFrame;
    public float endFrame;
}
