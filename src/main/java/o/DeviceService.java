/*
 * Defines a binder interface through which a client gets eleven sub-service binders, one per
 * getter, with each getter tied to one transaction code from 1 to 11. Stub is the serving side:
 * onTransact checks the interface token, reads the int argument if the call has one, calls the
 * matching getter and writes the returned binder into the reply. Proxy is the client side and
 * writes the same token and argument in the same order before a blocking transact. asInterface
 * returns the local Stub when the binder belongs to this process and wraps any other binder in a
 * new Proxy.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceService extends IInterface
{
    /**
     * Each getter returns a raw IBinder rather than a typed interface, so callers have to convert
     * it themselves. Some getters declare RemoteException and some do not; the Proxy versions of
     * the undeclared ones rethrow through sneakyThrow.
     */
    IBinder getPrinter();

    IBinder getEmv();

    IBinder getSystem() throws RemoteException;

    /**
     * Transaction 4 carries the type as its only argument, written after the interface token.
     */
    IBinder getModule(int type) throws RemoteException;

    IBinder getMagCard() throws RemoteException;

    IBinder getBarcode();

    IBinder getSecurity() throws RemoteException;

    /**
     * Transaction 8 carries the slot number as its only argument.
     */
    IBinder getSlotService(int slot);

    IBinder getDisplay();

    IBinder getCardReader();

    IBinder getPinpad();

    abstract class Stub extends Binder implements DeviceService {

        /**
         * attachInterface binds this object to the descriptor, which lets asInterface return it
         * directly in the same process instead of building a Proxy.
         */
        public Stub() {
            this.attachInterface(this, "com.selderix.smartpos.deviceservice.aidl.IDeviceService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This must match the token every Proxy method writes, or enforceInterface rejects the
            // call with a SecurityException.
            String DESCRIPTOR = "com.selderix.smartpos.deviceservice.aidl.IDeviceService";
            switch (code) {
                case 1:
                {
                    // The token is consumed first because the data parcel is read in the order it
                    // was written.
                    data.enforceInterface(DESCRIPTOR);
                    IBinder printer = this.getPrinter();
                    // writeNoException goes before the binder because Proxy calls readException
                    // before readStrongBinder; reversing the order would misread the reply.
                    reply.writeNoException();
                    reply.writeStrongBinder(printer);
                    return true;
                }
                case 2:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder emv = this.getEmv();
                    reply.writeNoException();
                    reply.writeStrongBinder(emv);
                    return true;
                }
                case 3:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder system = this.getSystem();
                    reply.writeNoException();
                    reply.writeStrongBinder(system);
                    return true;
                }
                case 4:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The type int is read right after the token, the position where
                    // Proxy.getModule writes it.
                    IBinder module = this.getModule(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(module);
                    return true;
                }
                case 5:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder magCard = this.getMagCard();
                    reply.writeNoException();
                    reply.writeStrongBinder(magCard);
                    return true;
                }
                case 6:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder barcode = this.getBarcode();
                    reply.writeNoException();
                    reply.writeStrongBinder(barcode);
                    return true;
                }
                case 7:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder security = this.getSecurity();
                    reply.writeNoException();
                    reply.writeStrongBinder(security);
                    return true;
                }
                case 8:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The slot int is read after the token, matching the write order in
                    // Proxy.getSlotService.
                    IBinder slotService = this.getSlotService(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(slotService);
                    return true;
                }
                case 9:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder display = this.getDisplay();
                    reply.writeNoException();
                    reply.writeStrongBinder(display);
                    return true;
                }
                case 10:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder card = this.getCardReader();
                    reply.writeNoException();
                    reply.writeStrongBinder(card);
                    return true;
                }
                case 11:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Calls getPinpad the same way the other cases call their getters, and returns
                    // its binder in the same reply layout.
                    IBinder pinpad = getPinpad();
                    reply.writeNoException();
                    reply.writeStrongBinder(pinpad);
                    return true;
                }
                // This case answers with the descriptor string alone: it does no token check and
                // writes no exception header.
                case 0x5f4e5446:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                {
                    // Any code not listed here falls through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * A null binder gives null. A binder from this process whose local interface is a
         * DeviceService is returned as is, so calls skip parceling. Any other binder is wrapped in
         * a new Proxy.
         */
        public static DeviceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                return (DeviceService) ((iInterface != null && iInterface instanceof DeviceService) ? (DeviceService) iInterface : new Proxy(obj));
            }
        }

        /**
         * Client side: each getter is turned into one synchronous transaction on the held binder.
         * Flag 0 makes the call wait for the reply.
         */
        static final class Proxy implements DeviceService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * This returns the remote binder rather than the proxy, so passing it on hands over
             * the server's binder.
             */
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final IBinder getPrinter() {
                try {
                    // Both parcels come from the shared pool and are recycled in finally, whether
                    // transact succeeds or throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                        // Code 1 has to match case 1 in onTransact, because the codes on the two
                        // sides are paired by hand.
                        this.remote.transact(1, data, reply, 0);
                        // readException rethrows any exception the server reported, so the binder
                        // is read only after a normal reply.
                        reply.readException();
                        binder = reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }

                    return binder;
                } catch (RemoteException e) {
                    // getPrinter does not declare RemoteException, so a transport failure leaves
                    // unchecked through sneakyThrow. The throw keyword is only there so the
                    // compiler sees the method end.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final IBinder getEmv() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                        // Same layout as getPrinter with code 2, paired with case 2.
                        this.remote.transact(2, data, reply, 0);
                        reply.readException();
                        binder = reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }

                    return binder;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final IBinder getSystem() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder binder;
                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return binder;
            }

            @Override
            public final IBinder getModule(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder binder;
                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                    // The type is written after the token and before transact, the order in which
                    // case 4 reads it.
                    data.writeInt(type);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return binder;
            }

            @Override
            public final IBinder getMagCard() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder binder;
                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return binder;
            }

            @Override
            public final IBinder getBarcode() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                        // Code 6 pairs with the barcode case in onTransact.
                        this.remote.transact(6, data, reply, 0);
                        reply.readException();
                        binder = reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return binder;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final IBinder getSecurity() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder binder;
                try {
                    data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return binder;
            }

            /**
             * The parameter is the slot number, even though it is named code here.
             */
            @Override
            public final IBinder getSlotService(int code) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                        // The slot is written after the token, matching the read in case 8.
                        data.writeInt(code);
                        this.remote.transact(8, data, reply, 0);
                        reply.readException();
                        binder = reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return binder;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final IBinder getDisplay() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                        // Code 9 pairs with the display case, with the same recycle and rethrow
                        // handling as getPrinter.
                        this.remote.transact(9, data, reply, 0);
                        reply.readException();
                        binder = reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return binder;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final IBinder getCardReader() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                        // Code 10 pairs with the card reader case.
                        this.remote.transact(10, data, reply, 0);
                        reply.readException();
                        binder = reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return binder;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final IBinder getPinpad() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    IBinder binder;
                    try {
                        data.writeInterfaceToken("com.selderix.smartpos.deviceservice.aidl.IDeviceService");
                        // Code 11 pairs with the last numbered case, which calls getPinpad.
                        this.remote.transact(11, data, reply, 0);
                        reply.readException();
                        binder = reply.readStrongBinder();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return binder;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows a checked exception from a method that does not declare it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at runtime, so the original checked
                // exception is thrown unchanged.
                throw (T) thrown;
            }
        }

    }
}
