// Stands in for Glide's Transition (com.bumptech.glide.request.transition) as R8 named it and its
// transition method (apply).
package transition;

public interface ImageTransition {
    boolean apply(Object current, TransitionTarget target);
}
