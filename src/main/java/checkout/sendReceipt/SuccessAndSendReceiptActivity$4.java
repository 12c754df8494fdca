/*
 * Runnable that resets the copy-code controls of a SuccessAndSendReceiptActivity. It sets the copy
 * icon's image and success-colour tint, and returns two text views to the alpha colour.
 */
package checkout.sendReceipt;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import androidx.core.content.ContextCompat;

final class SuccessAndSendReceiptActivity$4 implements Runnable {
    private SuccessAndSendReceiptActivity activity;

    SuccessAndSendReceiptActivity$4(SuccessAndSendReceiptActivity successAndSendReceiptActivity) {
        this.activity = successAndSendReceiptActivity;
    }

    @Override
    public final void run() {
        // The icon is looked up through the activity's static accessor on each line rather than
        // stored, so both calls act on whatever view the activity holds when the runnable runs.
        SuccessAndSendReceiptActivity.getCopyCodeIcon(this.activity).setImageResource(R.drawable.content_copy);
        SuccessAndSendReceiptActivity.getCopyCodeIcon(this.activity).setColorFilter(ContextCompat.getColor(this.activity, R.color.color_success));
        // the text view is obtained through the activity's indirect accessor
        ((AppCompatTextView) SuccessAndSendReceiptActivity.decodeArguments(new Object[]{this.activity}, 380345963, -380345963, (int) System.currentTimeMillis())).setTextColor(ContextCompat.getColor(this.activity, R.color.colorAlpha));
        SuccessAndSendReceiptActivity.getApprovalNumberTextField(this.activity).setTextColor(ContextCompat.getColor(this.activity, R.color.colorAlpha));
    }
}
