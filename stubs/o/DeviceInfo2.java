package o;

import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface DeviceInfo2 extends IInterface {
    String getSerialNo() throws RemoteException;

    String getImsi() throws RemoteException;

    String getImei() throws RemoteException;

    String getIccId() throws RemoteException;

    String getModel() throws RemoteException;

    String getManufacture() throws RemoteException;

    String getHardwareVersion() throws RemoteException;

    String getFirmwareVersion() throws RemoteException;

    String getAndroidOSVersion() throws RemoteException;

    String getAndroidKernelVersion() throws RemoteException;

    String getRomVersion() throws RemoteException;

    boolean isOnDock() throws RemoteException;
}
