/*
 * Shows the bound fragment's loading pop-up when the observed value is true, and hides it when the
 * value is false or null.
 */
package support;

import androidx.lifecycle.Observer;

import settings.electronic_bill.bill_account.BillAccountFragment;

public final class BillAccountVisibilityObserver implements Observer {
    private BillAccountFragment fragment;

    public BillAccountVisibilityObserver(BillAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        BillAccountFragment billAccountFragment = this.fragment;
        // A value that is not a Boolean makes this cast throw, while null falls through to the
        // hide branch.
        Boolean bool = (Boolean) obj;
        if (bool != null && bool.booleanValue()) {
            billAccountFragment.loadingPopUp.show();
        } else {
            billAccountFragment.loadingPopUp.hide();
        }
    }
}
