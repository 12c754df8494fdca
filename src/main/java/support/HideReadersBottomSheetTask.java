package support;

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity;

/**
 * Collapses the reader screen's readers sheet; posted to the UI thread by hideReadersBottomSheet.
 */
public final class HideReadersBottomSheetTask implements Runnable {
    private final MaterialPaymentWithQposReaderActivity activity;

    public HideReadersBottomSheetTask(MaterialPaymentWithQposReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MaterialPaymentWithQposReaderActivity.collapseReadersBottomSheet(new Object[]{activity});
    }
}
