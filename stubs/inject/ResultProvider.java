// Stand-in for a provider (javax.inject.Provider's shape, R8 name) that net/zallario/MultiHolder.kt implements and reads.
package inject;

public interface ResultProvider {
    Object getResult();
}
