package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface Pinpad extends IInterface {
    String getLastError() throws RemoteException;

    void startPinEntry(boolean isOnlinePin, int keyIndex, int minLen, int maxLen, int cardLen, String cardNo,
                       boolean bypass, int waitTimeoutMs, Bundle format,
                       common.PinInputCallbacks.PinInputListener listener) throws RemoteException;

    int encryptWithPEK(int keyType, int keySetNum, byte[] rawData, int rawDataLen, byte[] outData, int[] outDataLen,
                       byte[] outKsn, int[] outKsnLen) throws RemoteException;
}
