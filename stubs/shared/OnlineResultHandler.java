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
public interface OnlineResultHandler extends IInterface {
    void onProcessResult(int result, Bundle data);

    /** Implemented by the app; the terminal's service calls it back. */
    abstract class Stub extends Binder implements OnlineResultHandler {
        public Stub() {
            attachInterface(this, "shared.OnlineResultHandler");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
