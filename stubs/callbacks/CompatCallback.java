// Stand-in for the callback ads/wrapper/AdapterWrapper.java's kind 13 holds.
package callbacks;

public interface CompatCallback {
}
