// Stand-in for customview's empty saved state (AbsSavedState.EMPTY_STATE, an anonymous class in
// the library) under the name state.ViewState gives it: a state with no super state.
package state;

public final class EmptyViewState extends ViewState {
}
