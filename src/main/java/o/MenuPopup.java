/*
 * Listener held by a bill account fragment: when an event goes unhandled, it opens the bill login
 * screen for a result and plays the forward transition on the hosting activity.
 */
package o;

import android.content.Intent;

import com.ixvaza.utils.TransitionHelper;

import settings.electronic_bill.bill_account.BillAccountFragment;
import settings.electronic_bill.bill_login.BillLoginActivity;

public final class MenuPopup implements Event2.UnhandledListener {
    private BillAccountFragment fragment;

    public MenuPopup(BillAccountFragment billAccountFragment) {
        this.fragment = billAccountFragment;
    }

    @Override
    public final void wasNotHandled(java.lang.Object event) {
        BillAccountFragment billAccountFragment = this.fragment;
        // Request code 1 identifies this login result when it comes back to the fragment.
        billAccountFragment.startActivityForResult(new Intent(billAccountFragment.getContext(), BillLoginActivity.class), 1);
        TransitionHelper.forwardTransition(billAccountFragment.getActivity());
    }
}
