/*
 * Defines a Binder IPC contract for a printer service in the usual Android AIDL layout. Stub runs
 * in the service process and turns each incoming transaction code into a call on the implementing
 * subclass. Proxy runs in the client: it packs each method's arguments into a Parcel, sends the
 * matching code and reads back an exception or result. asInterface chooses between an in-process
 * object and a new Proxy. Both sides must agree on the descriptor string, the codes 1 to 10 and
 * the order of fields in each Parcel, so a change on one side needs the same change on the other.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinterService  extends IInterface
{
    /**
     * Sent as transaction code 1; the status int is the only field in the reply after the
     * exception header.
     */
    int getStatus() throws RemoteException;

    void printBarcode(Bundle config, String barcode) throws RemoteException;

    void printQrCode(Bundle config, String qrcode) throws RemoteException;

    /**
     * Declared without RemoteException; Proxy rethrows transport errors from this call unchecked
     * instead.
     */
    void printRaw(Bundle config, byte[] raw) ;

    void printText(Bundle config, String text) throws RemoteException;

    /**
     * Code 8; it also lacks a throws clause, and Proxy rethrows its errors unchecked, as it does
     * for printRaw.
     */
    void registerListener(PrinterListener listener) ;

    void setGray(int param) throws RemoteException;

    /**
     * Sent as code 10, separate from registerListener (8) and unregisterListener (9); Stub passes
     * each to its own method.
     */
    void setListener(PrinterListener listener) throws RemoteException;

    void setSpeed(int param) throws RemoteException;

    void unregisterListener(PrinterListener listener) throws RemoteException;




    /**
     * Service-side base: a subclass supplies the PrinterService methods, and onTransact feeds them
     * from incoming Parcels.
     */
    public abstract class Stub extends Binder
            implements PrinterService
    {

        /**
         * Returns null for a null binder. queryLocalInterface finds the attached object only when
         * the binder lives in this process, so those callers skip parceling; other callers get a
         * new Proxy on every call.
         */
        public static PrinterService asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
            if(iinterface != null && (iinterface instanceof PrinterService))
                return (PrinterService)iinterface;
            else
                return new Proxy(ibinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch(code)
            {
                // This code equals IBinder.INTERFACE_TRANSACTION; the reply is the descriptor, so
                // a caller can check which interface it has reached.
                case 1598968902:
                    reply.writeString("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    return true;
                case 1: // '\001'
                    // enforceInterface throws SecurityException when the token Proxy wrote does
                    // not match this descriptor, so no arguments are read.
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    int status = getStatus();
                    // The exception header must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                case 2: // '\002'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    setGray(data.readInt());
                    reply.writeNoException();
                    return true;
                case 3: // '\003'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    Bundle qrConfig;
                    // A leading int marks whether a Bundle follows: 0 means null, as Proxy writes
                    // when config is null.
                    if(data.readInt() != 0)
                        qrConfig = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    else
                        qrConfig = null;
                    // The string is read after the Bundle, in the same order Proxy writes them.
                    String qrcode = data.readString();
                    printQrCode(qrConfig, qrcode);
                    reply.writeNoException();
                    return true;
                case 4: // '\004'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    Bundle textConfig;
                    if(data.readInt() != 0)
                        textConfig = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    else
                        textConfig = null;
                    String text = data.readString();
                    printText(textConfig, text);
                    reply.writeNoException();
                    return true;
                case 5: // '\005'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    Bundle barcodeConfig;
                    if(data.readInt() != 0)
                        barcodeConfig = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    else
                        barcodeConfig = null;
                    String barcode = data.readString();
                    printBarcode(barcodeConfig, barcode);
                    reply.writeNoException();
                    return true;
                case 6: // '\006'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    Bundle rawConfig;
                    if(data.readInt() != 0)
                        rawConfig = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    else
                        rawConfig = null;
                    // createByteArray returns null when the sender wrote a null array, so printRaw
                    // can receive null.
                    byte raw[] = data.createByteArray();
                    printRaw(rawConfig, raw);
                    reply.writeNoException();
                    return true;
                case 7: // '\007'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    setSpeed(data.readInt());
                    reply.writeNoException();
                    return true;
                case 8: // '\b'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    // readStrongBinder may give null, and asInterface then returns null, so the
                    // implementation can receive a null listener.
                    PrinterListener registeredListener = PrinterListener.Stub.asInterface(data.readStrongBinder());
                    registerListener(registeredListener);
                    reply.writeNoException();
                    return true;
                case 9: // '\t'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    PrinterListener removedListener = PrinterListener.Stub.asInterface(data.readStrongBinder());
                    unregisterListener(removedListener);
                    reply.writeNoException();
                    return true;
                case 10: // '\n'
                    data.enforceInterface("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    PrinterListener newListener = PrinterListener.Stub.asInterface(data.readStrongBinder());
                    setListener(newListener);
                    reply.writeNoException();
                    return true;
            }
            // Other codes go to Binder.onTransact, which handles the framework's own codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }



        static final class Proxy
                implements PrinterService
        {

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }


            @Override
            public final int getStatus() throws RemoteException
            {
                // Both Parcels come from a shared pool; the finally block recycles them even when
                // transact or readException throws, and neither may be used after that.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    // Flags 0 make the call block until the service's reply is in _reply.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; it must run before
                    // the result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void printBarcode(Bundle config, String barcode) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    // Writes 1 and the Bundle, or just 0 for null, matching the flag that
                    // onTransact reads.
                    if(config != null)
                    {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else
                    {
                        _data.writeInt(0);
                    }
                    // The string follows the Bundle; onTransact reads them in this order.
                    _data.writeString(barcode);
                    remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void printQrCode(Bundle config, String qrcode) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    if(config != null)
                    {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else
                    {
                        _data.writeInt(0);
                    }
                    _data.writeString(qrcode);
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void printRaw(Bundle config, byte raw[])
            {
                // The outer catch turns RemoteException and any other throwable into an unchecked
                // throw, because this method has no throws clause.
                try
                {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try
                    {
                        _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                        if(config != null)
                        {
                            _data.writeInt(1);
                            config.writeToParcel(_data, 0);
                        } else
                        {
                            _data.writeInt(0);
                        }
                        // A null array is written with length -1, which onTransact reads back as
                        // null.
                        _data.writeByteArray(raw);
                        remote.transact(6, _data, _reply, 0);
                        _reply.readException();
                    }
                    finally
                    {
                        _reply.recycle();
                        _data.recycle();
                    }
                }
                catch (Throwable t)
                {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public final void printText(Bundle config, String text) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    if(config != null)
                    {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else
                    {
                        _data.writeInt(0);
                    }
                    _data.writeString(text);
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void registerListener(PrinterListener listener)
            {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                        // A null listener is sent as a null binder rather than failing here.
                        _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        remote.transact(8, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public final void setGray(int param) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    // The int is the only argument after the token; onTransact passes it straight
                    // to setGray.
                    _data.writeInt(param);
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void setListener(PrinterListener listener) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void setSpeed(int param) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    _data.writeInt(param);
                    // Code 7 is setSpeed; swapping it with setGray's code 2 would send each value
                    // to the other setting.
                    remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                }
                    finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void unregisterListener(PrinterListener listener) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IPrinter");
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * The binder of the remote service; every transaction in this class goes through it.
             */
            private IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            // Rethrows a checked exception from a method that does not declare it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
            {
                // The unchecked cast is erased, so the original throwable, checked or not, reaches
                // the caller unchanged.
                throw (T) thrown;
            }
        }


        /**
         * attachInterface registers this object under the descriptor, which lets
         * queryLocalInterface in asInterface return it directly within the same process.
         */
        public Stub()
        {
            attachInterface(this, "com.selderix.smartpos.deviceservice.aidl.IPrinter");
        }
    }

}
