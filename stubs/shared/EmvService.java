package shared;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface EmvService extends IInterface {
    void startCheckCard(Bundle options, int timeout, o.CheckCardListener listener) throws RemoteException;

    void stopCheckCard() throws RemoteException;

    void startEmvHandler(int processType, Bundle options, EmvEventListener listener) throws RemoteException;

    void abortEMV() throws RemoteException;

    void startTransaction(Bundle onlineResult, OnlineResultHandler handler) throws RemoteException;

    void importPin(int type, byte[] pinBlock) throws RemoteException;

    void importCardConfirmResult(boolean confirmed) throws RemoteException;

    void importAppSelect(int index) throws RemoteException;

    void importAmount(long amount, long otherAmount) throws RemoteException;

    void procActAnaly(byte type) throws RemoteException;

    String getEMVData(String tag) throws RemoteException;

    String getAppTLVList(String[] tags) throws RemoteException;

    boolean updateRID(int operation, String tlv) throws RemoteException;

    boolean updateAID(int operation, int aidInterface, String tlv) throws RemoteException;
}
