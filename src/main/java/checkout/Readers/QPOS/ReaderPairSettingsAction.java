package checkout.Readers.QPOS;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "go to Bluetooth settings" button of the reader's manual-pairing dialog: the activity opens the
 * system's Bluetooth settings (its loadTerminated(), which reaches openBluetoothSettings).
 */
final class ReaderPairSettingsAction implements Function0<Unit> {
    private final MaterialPaymentWithQposReaderActivity activity;

    ReaderPairSettingsAction(MaterialPaymentWithQposReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        try {
            return activity.loadTerminated();
        } catch (Throwable thrown) {
            throw ReaderPairSettingsAction.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
