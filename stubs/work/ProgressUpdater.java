package work;

/**
 * Stand-in for WorkManager's ProgressUpdater as the written-out WorkProgressUpdater implements it:
 * no file calls an update through it, so it has no members.
 */
public interface ProgressUpdater {
}
