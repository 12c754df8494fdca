package common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls. No terminal service runs
 * on this host: Stub.asInterface accepts only an in-process implementation and refuses a remote binder.
 */
public final class DeviceServiceBinders {

    private DeviceServiceBinders() {
    }

    /** The in-process implementation of the interface behind the binder; null for a null binder. */
    @SuppressWarnings("unchecked")
    public static <T extends IInterface> T local(IBinder binder, String descriptor) throws RemoteException {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(descriptor);
        if (local == null) {
            throw new RemoteException("No smart-POS device service on this host: " + descriptor);
        }
        return (T) local;
    }
}
