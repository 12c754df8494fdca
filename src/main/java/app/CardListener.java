/*
 * Binder interface for a card listener with two calls: fetchCardInfo fills a Bundle and onEvent
 * delivers an int code and a text. Stub receives transactions on the implementing side and
 * dispatches code 1 to fetchCardInfo and code 2 to onEvent. Proxy wraps a remote IBinder and
 * marshals each call into a Parcel with the same codes. Both sides write or check the same
 * interface descriptor string, and enforceInterface rejects a transaction whose token does not
 * match it.
 */
package app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CardListener extends IInterface {
    void fetchCardInfo(Bundle bundle) throws RemoteException;

    void onEvent(int code, String text) throws RemoteException;

    public static abstract class Stub extends Binder implements CardListener {
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code other than 1, 2 or the descriptor query goes to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    // 1598968902 is the interface descriptor query
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.selderix.smartpos.deviceservice.aidl.UPCardListener");
                    return true;
                }
                data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.UPCardListener");
                onEvent(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.UPCardListener");
            // The Bundle handed to the implementation starts empty; after it is filled the stub
            // writes a 1 marker followed by the bundle, which is the layout Proxy.fetchCardInfo
            // reads back.
            Bundle bundle = new Bundle();
            fetchCardInfo(bundle);
            reply.writeNoException();
            reply.writeInt(1);
            bundle.writeToParcel(reply, 1);
            return true;
        }

        /**
         * attachInterface records this object under the descriptor so queryLocalInterface can find
         * it for in-process lookups.
         */
        public Stub() {
            attachInterface(this, "com.selderix.smartpos.deviceservice.aidl.UPCardListener");
        }

        static final class Proxy implements CardListener {
            private IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // app.CardListener
            public final void fetchCardInfo(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.UPCardListener");
                    // Flags 0 makes a synchronous call that blocks until the other side has
                    // written its reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // A zero marker leaves the caller's bundle untouched; the stub shown always
                    // writes 1.
                    if (reply.readInt() != 0) {
                        bundle.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // app.CardListener
            public final void onEvent(int code, String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.UPCardListener");
                    data.writeInt(code);
                    data.writeString(text);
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
