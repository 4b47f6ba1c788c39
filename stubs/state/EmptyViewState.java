// Stands in for the empty saved state of androidx.customview's AbsSavedState (an anonymous class
// there), the marker ViewState.EMPTY that ViewState writes as no super state.
package state;

public final class EmptyViewState extends ViewState {
}
