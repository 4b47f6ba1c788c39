// Stand-in for Firebase's Deferred: a value that becomes available later.
package deferred;

public interface DeferredValue {
}
