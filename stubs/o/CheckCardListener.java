package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import java.util.List;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface CheckCardListener extends IInterface {
    void startProcess(Bundle cardData);

    void onNfcCardActivate();

    void onChipCardPowerUp();

    void onTimeout();

    void onError(int code, String message);

    /** Implemented by the app; the terminal's service calls it back. */
    abstract class Stub extends Binder implements CheckCardListener {
        public Stub() {
            attachInterface(this, "o.CheckCardListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
