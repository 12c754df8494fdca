package support;

import androidx.activity.result.ActivityResultCallback;

import checkout.sendReceipt.SuccessAndSendReceiptActivity;
import o.IntentResult;

/**
 * Result of the receipt share screen: a share that went through marks WhatsApp as used on the activity.
 */
public final class ReceiptShareResultCallback implements ActivityResultCallback<IntentResult<kotlin.Unit>> {
    private final SuccessAndSendReceiptActivity activity;

    public ReceiptShareResultCallback(SuccessAndSendReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(IntentResult<kotlin.Unit> result) {
        if (!(result instanceof IntentResult.Success)) {
            return;
        }
        try {
            activity.onWhatsAppShareFinished();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
