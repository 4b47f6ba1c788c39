/*
 * Orders Runnables by the attempt count of their HttpRequestTask, reached either directly or
 * through a WeakTask's weak reference. A comparator with priority 0 compares these counts; any
 * other value treats all tasks as equal.
 */
package net.zallario;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public final int priority;

    public PriorityComparator(int priority) {
        this.priority = priority;
    }


    /**
     * Null, any other Runnable type, or a WeakTask whose referent has been cleared all get
     * Integer.MAX_VALUE, which sorts after every real attempt count. Example: attempts 2 and 0 put
     * the 0 task first.
     */
    public static int priorityOf(Runnable task) {
        if (task != null) {
            if (task instanceof WeakTask) {
                HttpRequestTask requestTask = (HttpRequestTask) ((WeakTask) task).weakTask.get();
                if (requestTask != null) {
                    return requestTask.attempt;
                }
            } else if (task instanceof HttpRequestTask) {
                return ((HttpRequestTask) task).attempt;
            }
        }
        return Integer.MAX_VALUE;
    }


    @Override
    public final int compare(Object first, Object second) {
        switch (this.priority) {
            case 0:
                Runnable firstTask = (Runnable)first;
                Runnable secondTask = (Runnable)second;
                int firstPriority = priorityOf(firstTask);
                int secondPriority = priorityOf(secondTask);
                // Integer.compare avoids the overflow that subtracting values near
                // Integer.MAX_VALUE could cause.
                return Integer.compare(firstPriority, secondPriority);
            default:
                return 0;
        }
    }
}
