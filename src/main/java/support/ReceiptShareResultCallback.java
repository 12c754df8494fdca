package support;

import android.content.Context;

import checkout.sendReceipt.SuccessAndSendReceiptActivity;

/**
 * Hands an activity result back to the success and receipt screen.
 */
public final class ReceiptShareResultCallback implements androidx.activity.result.ActivityResultCallback {
    private SuccessAndSendReceiptActivity activity;

    public ReceiptShareResultCallback(SuccessAndSendReceiptActivity successAndSendReceiptActivity) {
        this.activity = successAndSendReceiptActivity;
    }

    @Override
    public final void onActivityResult(java.lang.Object result) {
        // Any failure in the reflective lookup or the dispatch is rethrown unchanged, without
        // being wrapped.
        try {
            SuccessAndSendReceiptActivity successAndSendReceiptActivity = this.activity;
            // The last argument is computed at run time from the current application's resources.
            SuccessAndSendReceiptActivity.decodeArguments(new java.lang.Object[]{successAndSendReceiptActivity}, 1895595003, -1895595001, -323962816 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new java.lang.Object[0])).getApplicationContext().getResources().getString(com.ixvaza.R.string.mtrl_picker_date_header_selected).substring(0, 4).length());
        } catch (Throwable thrown) {
            // Written as throw so the compiler sees the method end here; rethrow itself never
            // returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is, checked or not.
        throw (T) thrown;
    }
}
