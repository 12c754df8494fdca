package o;

import android.os.IInterface;
import android.os.RemoteException;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface InsertCardReader2 extends IInterface {
    boolean isCardIn() throws RemoteException;
}
