/*
 * Defines a two-callback binder interface that reports a finish or an int error code. Stub
 * receives calls and sends each one to onFinish or onError. Proxy sends the same calls across a
 * binder. asInterface chooses between the local object and a new Proxy.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinterListener extends IInterface {

    void onFinish() throws RemoteException;

    void onError(int error) throws RemoteException;

    abstract class Stub extends Binder implements PrinterListener {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 and 2 break to the shared writeNoException below. The descriptor query
            // returns early with only the descriptor string, and unknown codes go to Binder.
            switch (code) {
                case 1:
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.PrinterListener");
                    this.onFinish();
                    break;
                case 2:
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.PrinterListener");
                    // The error int is read right after the token, the position where
                    // Proxy.onError writes it.
                    this.onError(data.readInt());
                    break;
                case 0x5f4e5446:
                    reply.writeString("com.selderix.smartpos.deviceservice.aidl.PrinterListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface in
         * asInterface finds it in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.selderix.smartpos.deviceservice.aidl.PrinterListener");
        }

        /**
         * A null binder gives null. A binder from this process yields the Stub itself, which
         * avoids parceling. Any other binder is wrapped in a new Proxy.
         */
        public static PrinterListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("com.selderix.smartpos.deviceservice.aidl.PrinterListener");
                return (PrinterListener) ((iInterface != null && iInterface instanceof PrinterListener) ? (PrinterListener) iInterface : new Proxy(obj));
            }
        }

        /**
         * The Stub is its own binder, so handing it to another process passes this object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        static final class Proxy implements PrinterListener {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * The parcels are recycled in finally, so they are returned to the pool even when
             * transact or readException throws.
             */
            @Override
            public final void onFinish() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.PrinterListener");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void onError(int error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.PrinterListener");
                    // The error code goes after the token, the order case 2 reads it.
                    data.writeInt(error);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

    }
}
