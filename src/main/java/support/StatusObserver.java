package support;

import androidx.lifecycle.Observer;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;

/** Shows the host's loading popup while the bill page is loading, and hides it after. */
public class StatusObserver implements Observer<Boolean> {
    private final SuccessSendBillFragment fragment;

    public StatusObserver(SuccessSendBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            fragment.loadingView.show();
        } else {
            fragment.loadingView.hide();
        }
    }
}
