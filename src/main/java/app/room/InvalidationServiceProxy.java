/*
 * Client-side Binder proxy for the invalidation service. Each call writes the service's interface
 * token and its arguments into a Parcel and sends them through the wrapped IBinder under a fixed
 * transaction code. registerCallback is a two-way call that waits and returns the reply's int,
 * while broadcastInvalidation is one-way and gets no reply.
 */
package app.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationServiceProxy implements InvalidationService {
    public final IBinder binder;

    public InvalidationServiceProxy(IBinder remote) {
        this.binder=remote;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final int registerCallback(InvalidationCallback callback,String name) {
        try {
            Parcel parcel1=Parcel.obtain();
            Parcel parcel2=Parcel.obtain();
            try {
                parcel1.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                parcel1.writeStrongInterface(callback);
                parcel1.writeString(name);
                // Transaction code 1 with flags 0 blocks until the reply parcel is filled.
                binder.transact(1,parcel1,parcel2,0);
                // Rethrows any exception the remote side wrote into the reply before the int is
                // read.
                parcel2.readException();
                return parcel2.readInt();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                parcel2.recycle();
                parcel1.recycle();
            }
        } catch(Throwable thrown) {
            // Lets RemoteException escape unchanged even though the method declares no checked
            // exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void broadcastInvalidation(String[] tables,int version) throws RemoteException {
        Parcel parcel=Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            // The receiving side must read the int before the string array, in this order.
            parcel.writeInt(version);
            parcel.writeStringArray(tables);
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call does not wait.
            binder.transact(3,parcel,null,1);
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
