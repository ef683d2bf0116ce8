/*
 * Defines a one-call Binder contract that sends a source and a destination path and returns an int
 * result. Stub is the service side: asInterface gives callers either the local Stub or a Proxy
 * over the binder. Proxy and onTransact must agree on the transaction code, the interface token
 * and the order of the two strings. Replies carry an exception slot before the int, which the
 * proxy reads in that order.
 */
package pritania.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the compress service (as aidl would generate it): execute(src, dst)
 * re-encodes the image at src into dst and returns 1 when done.
 */
public interface IPhotoCompressService extends IInterface {
    /**
     * The proxy writes this token and onTransact checks it with enforceInterface, so both ends
     * must use the same string or every call fails.
     */
    String DESCRIPTOR = "pritania.sdk.service.IPhotoCompressService";

    int execute(String src, String dst) throws RemoteException;

    abstract class Stub extends Binder implements IPhotoCompressService {
        static final int TRANSACTION_execute = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from the same process returns the Stub itself, so
         * calls run directly without parceling; any other binder is wrapped in a Proxy.
         */
        public static IPhotoCompressService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPhotoCompressService) {
                return (IPhotoCompressService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes other than execute go to Binder's default handling, which covers the system's
            // own transactions.
            if (code == TRANSACTION_execute) {
                data.enforceInterface(DESCRIPTOR);
                // The strings are read in the order the Proxy wrote them, src then dst; swapping
                // either side would silently swap the paths.
                int result = execute(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPhotoCompressService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int execute(String src, String dst) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(src);
                    data.writeString(dst);
                    remote.transact(TRANSACTION_execute, data, reply, 0);
                    // readException rethrows an exception that the service side wrote into the
                    // reply, so the int is read only after a normal return.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
