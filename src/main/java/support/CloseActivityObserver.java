package support;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;

import o.Event2;

/** Closes the bill page's activity. */
public class CloseActivityObserver implements Event2.Listener {
    private final SuccessSendBillFragment fragment;

    public CloseActivityObserver(SuccessSendBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object value) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
