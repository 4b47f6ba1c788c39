// Stand-in for a dependency-injection provider (javax.inject.Provider's shape, an R8 merge's kind).
package inject;

public interface ValueProvider {
    Object provide();
}
