// Stand-in for ProfileInstaller's diagnostics callback under the names TaskHolder implements.
package results;

public interface ResultListener {
    void setResult(int code, Object data);

    void flushAnalytics();
}
