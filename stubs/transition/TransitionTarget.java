// Stands in for Glide's Transition.ViewAdapter, the target a transition draws into.
package transition;

public interface TransitionTarget {
}
