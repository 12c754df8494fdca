/*
 * Click listener that passes every click to copyCode on the SuccessAndSendReceiptActivity it was
 * built with.
 */
package checkout.sendReceipt;

import android.view.View;

public final class SuccessAndSendReceiptActivity$$ExternalSyntheticLambda5 implements View.OnClickListener {
    private SuccessAndSendReceiptActivity activity;

    public SuccessAndSendReceiptActivity$$ExternalSyntheticLambda5(SuccessAndSendReceiptActivity successAndSendReceiptActivity) {
        this.activity = successAndSendReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.copyCode();
    }
}
