// Stand-in for Crashlytics' session log file.
package logstore;

public interface LogStore {
    String readLog();

    void writeLog(long timestamp, String message);
}
