package common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls. No terminal service runs
 * on this host: Stub.asInterface accepts only an in-process implementation and refuses a remote binder.
 */
public interface AidlEmv extends shared.EmvService {

    abstract class Stub extends Binder implements AidlEmv {
        static final String DESCRIPTOR = "common.AidlEmv";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static AidlEmv asInterface(IBinder binder) throws RemoteException {
            return common.DeviceServiceBinders.local(binder, DESCRIPTOR);
        }
    }
}
