package work;

/**
 * Stand-in for WorkManager's ForegroundUpdater as the written-out WorkForegroundUpdater implements
 * it: no file in the build calls an update through it, so it has no members.
 */
public interface ForegroundUpdater {
}
