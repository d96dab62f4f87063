/*
 * A Binder interface with one call, sendBundle. asInterface returns the local object when the
 * binder lives in this process, and otherwise a Proxy. The Proxy writes the Bundle into a Parcel,
 * makes a synchronous transaction and reads back an int.
 */
package ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {

    int sendBundle(Bundle content) throws RemoteException;

    abstract class Stub extends Binder implements IReceiverService {

        public final static int transactionCode = 0;

        public static IReceiverService asInterface(IBinder iBinder) {
            // Matches on the interface descriptor string, which must equal the token the Proxy
            // writes.
            IInterface iInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iInterface != null && iInterface instanceof IReceiverService) {
                return (IReceiverService)iInterface;
            }
            return new Proxy(iBinder);
        }

        public static final class Proxy implements IReceiverService {

            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int sendBundle(Bundle content) throws RemoteException {
                Parcel parcel2 = Parcel.obtain();
                Parcel parcel = Parcel.obtain();
                try {
                    parcel2.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // 1 marks a non-null Bundle ahead of its contents; content must not be null,
                    // since writeToParcel is called on it directly.
                    parcel2.writeInt(1);
                    content.writeToParcel(parcel2, 0);
                    if (!remote.transact(1, parcel2, parcel, 0)) {
                        int code = Stub.transactionCode;
                    }
                    // Rethrows an exception that the remote side wrote into the reply, before the
                    // int result is read.
                    parcel.readException();
                    return parcel.readInt();
                } finally {
                    // Both parcels go back to the pool even when the call throws.
                    parcel.recycle();
                    parcel2.recycle();
                }
            }
        }
    }
}
