/*
 * Binder interface for registering a named invalidation callback and broadcasting invalidated
 * table names with an int.
 */
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    public int registerCallback(InvalidationCallback callback,String name);

    public void broadcastInvalidation(String[] tables,int version) throws RemoteException;
}
