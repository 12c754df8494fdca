/*
 * Defers a call into SuccesSendReceiptFragment. It stores a fragment and an Intent at
 * construction, and when run passes both in an array to the static invoke method along with two
 * fixed integers and the fragment's identity hash code.
 */
package o;

import android.content.Intent;

import checkout.sendReceipt.SuccesSendReceiptFragment;

public final class ReceiptSendRunnable implements java.lang.Runnable {
    private SuccesSendReceiptFragment fragment;
    private Intent intent;

    @Override
    public final void run() {
        SuccesSendReceiptFragment.invoke(new java.lang.Object[]{this.fragment, this.intent}, 955791150, -955791149, System.identityHashCode(this.fragment));
    }

    public ReceiptSendRunnable(SuccesSendReceiptFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }
}
