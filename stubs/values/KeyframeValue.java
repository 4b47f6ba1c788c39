// Stands in for the value type (a Lottie internal under an R8 name) of Keyframe's two-value
// constructor, which Lottie uses to copy a keyframe with new start and end values.
package values;

public class KeyframeValue {
}
