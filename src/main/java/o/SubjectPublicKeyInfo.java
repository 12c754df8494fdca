/*
 * Binder interface of ten void commands, with a Stub that unpacks incoming transactions for a
 * service implementation and a Proxy that packs client calls into transactions. Each method has a
 * fixed code from 1 to 10, used both in Stub.onTransact and in the Proxy, and both sides must
 * write and read the fields in the same order. The Proxy calls readException after each
 * transaction, so an exception recorded in the reply is rethrown to the caller.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface SubjectPublicKeyInfo extends IInterface {
    /**
     * Code 9, no payload; the String overload below uses code 10.
     */
    void abort() throws RemoteException;

    void abort(String str) throws RemoteException;

    /**
     * Code 4: the boolean travels as int 1 or 0, then the int.
     */
    void configure(boolean z, int i) throws RemoteException;

    /**
     * Code 7: the int first, then a presence marker and the bundle.
     */
    void configureWithBundle(int i, Bundle bundle) throws RemoteException;

    /**
     * Code 6: a presence marker, then the bundle if non-null.
     */
    void processBundle(Bundle bundle) throws RemoteException;

    /**
     * Code 2: written with writeStringList and read with createStringArrayList.
     */
    void setTags(List<String> list) throws RemoteException;

    /**
     * Code 5: two strings in parameter order.
     */
    void setValue(String str, String str2) throws RemoteException;

    /**
     * Code 1, no payload; stop is code 8.
     */
    void start() throws RemoteException;

    /**
     * Code 3: same marker-and-bundle layout as processBundle.
     */
    void startProcess(Bundle bundle) throws RemoteException;

    void stop() throws RemoteException;

    /**
     * Service-side base: subclasses implement the ten methods, and onTransact dispatches incoming
     * codes to them.
     */
    abstract class Stub extends Binder implements SubjectPublicKeyInfo {
        public Stub() {
            // Registers this object as the local implementation for the descriptor, so a query for
            // that descriptor in the same process can return it directly.
            attachInterface(this, "com.selderix.smartpos.deviceservice.aidl.EMVHandler");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only used by case 4, for the decoded boolean.
            boolean _arg1;
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // Throws SecurityException if the caller's interface token doesn't match,
                        // before any argument is read.
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        start();
                        break;
                    case 2:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        setTags(data.createStringArrayList());
                        break;
                    case 3:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        // A leading int marks whether a Bundle follows: 0 gives null, any other
                        // value unparcels one, mirroring the 1 or 0 the Proxy writes.
                        startProcess(data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                        break;
                    case 4:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        // Any nonzero int decodes as true, though the Proxy writes only 1 or 0.
                        if (data.readInt() != 0) {
                            _arg1 = true;
                        } else {
                            _arg1 = false;
                        }
                        configure(_arg1, data.readInt());
                        break;
                    case 5:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        // Java evaluates arguments left to right, so the first string read becomes
                        // the first parameter, as the Proxy wrote it.
                        setValue(data.readString(), data.readString());
                        break;
                    case 6:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        processBundle(data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                        break;
                    case 7:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        // The int is read before the bundle marker; left-to-right argument
                        // evaluation keeps this equal to the Proxy's write order.
                        configureWithBundle(data.readInt(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                        break;
                    case 8:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        stop();
                        break;
                    case 9:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        abort();
                        break;
                    case 10:
                        data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                        abort(data.readString());
                        break;
                    default:
                        // Unknown codes go to Binder's default handling and get no no-exception
                        // header here.
                        return super.onTransact(code, data, reply, flags);
                }
                // Reached only after the method returned normally; the Proxy's readException
                // consumes this header.
                reply.writeNoException();
                return true;
            }
            reply.writeString("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
            return true;
        }

        /**
         * Client side: each method writes the token and its arguments, sends them synchronously
         * (flags 0) under its fixed code, then checks the reply.
         */
        static final class Proxy implements SubjectPublicKeyInfo {
            /**
             * Target of every transaction; returned by asBinder.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // o.SubjectPublicKeyInfo
            public final void start() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void setTags(List<String> list) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // Read back on the service side with createStringArrayList in case 2.
                    _data.writeStringList(list);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void startProcess(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // Marker 1 precedes a parceled bundle and 0 stands for null; case 3 of the
                    // Stub mirrors this.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void configure(boolean z, int i) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // Booleans travel as int 1 or 0; case 4 treats any nonzero as true.
                    _data.writeInt(z ? 1 : 0);
                    _data.writeInt(i);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void setValue(String str, String str2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // Order matters: the Stub passes the first string read as str.
                    _data.writeString(str);
                    _data.writeString(str2);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void processBundle(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // Same marker layout as startProcess, under code 6.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void configureWithBundle(int configId, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // configId is written before the bundle marker, matching case 7.
                    _data.writeInt(configId);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // Code 8, no arguments besides the token.
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void abort() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    // Code 9; the overload with a string uses code 10.
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // o.SubjectPublicKeyInfo
            public final void abort(String str) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.EMVHandler");
                    _data.writeString(str);
                    // Code 10 separates this overload from abort() at code 9.
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
