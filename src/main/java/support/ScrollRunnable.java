package support;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

/**
 * Stops the reader screen's card animations as the screen leaves; posted to the UI thread.
 */
public final class ScrollRunnable implements Runnable {
    private final MaterialPaymentWithQposReaderActivity activity;

    public ScrollRunnable(MaterialPaymentWithQposReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MaterialPaymentWithQposReaderActivity.stopReaderAnimations(new Object[]{activity});
    }
}
