package shared;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import java.util.List;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry). Only the members the reader code calls.
 */
public interface EmvEventListener extends IInterface {
    void onSelectApplication(List<String> applications);

    void onRequestAmount();

    void processBundle(Bundle onlineData);

    void onShowMessage(String message);

    void startProcess(Bundle cardInfo);

    void onRequestInputPIN(boolean isOnlinePin, int retryTimes);

    void onRequestFinalConfirm();

    void onConfirmCertInfo(String type, String number);

    void configureWithBundle(int result, Bundle data);

    void onEvent();

    /** Implemented by the app; the terminal's service calls it back. */
    abstract class Stub extends Binder implements EmvEventListener {
        public Stub() {
            attachInterface(this, "shared.EmvEventListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
