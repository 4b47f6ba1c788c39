// Stand-in for Play services' connection callbacks under the names TaskHolder implements.
package connection;

public interface ConnectionListener {
    void onSuspended(int cause);

    void onReady();
}
