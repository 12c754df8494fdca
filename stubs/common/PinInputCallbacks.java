package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface PinInputCallbacks extends IInterface {
    void onInput(int key, int value);

    void onError(int errorCode);

    void onConfirmDukpt(byte[] pinBlock, byte[] keySerial);

    void onConfirm(byte[] pinBlock, boolean isNoPin);

    void onCancel();

    /** Implemented by the app; the terminal's PIN pad calls it back. */
    abstract class PinInputListener extends Binder implements PinInputCallbacks {
        public PinInputListener() {
            attachInterface(this, "common.PinInputCallbacks");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
