/*
 * Immutable pair of the process state before and after a transition.
 */
package net.zallario;

public final class StateChange {
    public final ProcessState previous;
    public final ProcessState current;

    public StateChange(ProcessState processState, ProcessState processState2) {
        this.previous = processState;
        this.current = processState2;
    }

    @Override
    public final String toString() {
        // Labels and values are joined without separators, so with default enum names
        // UNKNOWN→FOREGROUND gives "PreviousUNKNOWNCurrentFOREGROUND". A null state throws here.
        return "Previous" + this.previous.toString() + "Current" + this.current.toString();
    }
}
