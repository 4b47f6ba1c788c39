// Stand-in for a library's releasable resource (an R8 merge's kind names it).
package platform;

public interface Disposable {
    void release();
}
