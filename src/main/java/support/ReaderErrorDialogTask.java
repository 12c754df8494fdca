package support;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

/**
 * Shows the reader screen's reader error dialog; posted to the UI thread when the chosen reader can't
 * be connected.
 */
public final class ReaderErrorDialogTask implements Runnable {
    private final MaterialPaymentWithQposReaderActivity activity;

    public ReaderErrorDialogTask(MaterialPaymentWithQposReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MaterialPaymentWithQposReaderActivity.showReaderErrorDialog(new Object[]{activity});
    }
}
