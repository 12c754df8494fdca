package o;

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
public interface SmartPosServiceInterface extends common.AidlDeviceService {

    abstract class Stub extends Binder implements SmartPosServiceInterface {
        static final String DESCRIPTOR = "o.SmartPosServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null also for a remote binder: without the terminal's service there is nothing to talk to. */
        public static SmartPosServiceInterface asInterface(IBinder binder) {
            return binder == null ? null : (SmartPosServiceInterface) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
