package support;

import com.ixvaza.dialogs.genericAlert.GenericAlert;

import o.Event2;
import settings.electronic_bill.bill_account.BillAccountFragment;

/**
 * Asks before the billing account is unlinked: the alert's "unlink me" button reaches the
 * fragment's onButtonClick, which sends the delete request. Back or a tap outside keeps the link.
 */
public final class UnlinkObserver implements Event2.UnhandledListener {
    private BillAccountFragment fragment;

    public UnlinkObserver(BillAccountFragment billAccountFragment) {
        this.fragment = billAccountFragment;
    }

    @Override
    public final void wasNotHandled(java.lang.Object event) {
        new GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                .addButton(com.ixvaza.mpossdk.R.string.unlink_me, GenericAlert.ButtonStyle.NORMAL)
                .setCancellable(true)
                .build()
                .show(this.fragment.getChildFragmentManager(), "UNLINK_DIALOG_TAG");
    }
}
