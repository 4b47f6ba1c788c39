// Stand-in for a Play services task continuation (R8-merged kinds): what it calls on completion.
package crash;

public final class TaskContinuation {
    public final Object target;
    public final int kind;

    public TaskContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
