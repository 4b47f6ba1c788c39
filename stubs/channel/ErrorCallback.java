// Stand-in for the error callback ads/wrapper/AdapterWrapper.java's onError hands its exception to.
package channel;

public interface ErrorCallback {
    void error(Exception exception);
}
