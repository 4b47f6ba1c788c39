// Stand-in for the Flurry Analytics SDK's task-running provider base (R8 name; not tasks.TaskRunner).
package net.zallario;

public abstract class TaskRunner extends TaskQueue {
}
