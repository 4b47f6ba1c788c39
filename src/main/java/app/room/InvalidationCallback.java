/*
 * Binder interface whose implementers receive the names of invalidated tables.
 */
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    public abstract void onInvalidation(String[] tables) throws RemoteException;

}
