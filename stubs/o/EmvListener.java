package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/*
 * Stand-in for the smart-POS terminal's device service (an AIDL service of the terminal, not in the
 * tree and served by no registry): the callback of an online result. Only the members the code calls.
 */
public interface EmvListener extends IInterface {
    void onProccessResult(int responseCode, Bundle data);

    /** Implemented by the app; the terminal's service calls it back. */
    abstract class Base extends Binder implements EmvListener {
        public Base() {
            attachInterface(this, "o.EmvListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    final class Stub {
        private Stub() {
        }

        /** The in-process listener behind the binder; null when there is none. */
        public static EmvListener asInterface(IBinder binder) {
            return binder == null ? null : (EmvListener) binder.queryLocalInterface("o.EmvListener");
        }
    }
}
