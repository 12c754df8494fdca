package support;

import o.Event2;
import settings.electronic_bill.bill_account.BillAccountFragment;

/**
 * The bill account screen's status observer: when the account's tax data could not be loaded, the
 * load ends without a loading update (its error goes to the error alert), so the loading popup is
 * hidden here.
 */
public final class BillAccountStatusObserver implements Event2.UnhandledListener {
    private BillAccountFragment fragment;

    public BillAccountStatusObserver(BillAccountFragment billAccountFragment) {
        this.fragment = billAccountFragment;
    }

    @Override
    public final void wasNotHandled(java.lang.Object message) {
        this.fragment.loadingPopUp.hide();
    }
}
