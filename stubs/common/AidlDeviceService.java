package common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface AidlDeviceService extends IInterface {
    IBinder getPrinter() throws RemoteException;

    IBinder getPinPad(int kind) throws RemoteException;

    IBinder getLed() throws RemoteException;

    IBinder getInsertCardReader() throws RemoteException;

    IBinder getEmv() throws RemoteException;

    IBinder getDeviceInfo() throws RemoteException;

    IBinder getBeeper() throws RemoteException;
}
