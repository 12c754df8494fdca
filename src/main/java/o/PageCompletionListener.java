/*
 * Handles an event by telling the hosting SuccessPagerActivity that a page completed, passing a
 * new empty Bundle.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import checkout.sendReceipt.SuccessPagerActivity;
import checkout.sendReceipt.sendBill.SuccessSendBillFragment;

public final class PageCompletionListener implements Event2.Listener {
    private SuccessSendBillFragment fragment;

    public PageCompletionListener(SuccessSendBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object value) {
        Fragment owner = this.fragment;
        // This cast throws ClassCastException if the event value is not a Signal.
        Signal payload = (Signal) value;
        Bundle extras = new Bundle();
        // getActivity is null when the fragment is detached, and then the event is dropped.
        if (owner.getActivity() != null) {
            ((SuccessPagerActivity) owner.getActivity()).onPageCompleted(extras);
        }
    }
}
