package o;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

/**
 * Stops the reader screen's card animations once a chip card is detected; posted to the UI thread.
 */
public final class SaleFragmentspecialinlinedinjectdefault3 implements Runnable {
    private final MaterialPaymentWithQposReaderActivity activity;

    public SaleFragmentspecialinlinedinjectdefault3(MaterialPaymentWithQposReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MaterialPaymentWithQposReaderActivity.stopCardAnimations(new Object[]{activity});
    }
}
