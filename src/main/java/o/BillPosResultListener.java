/*
 * Takes an event value that no one else handled, expected to be a BillingAccountState. It hands
 * that state back to the hosting activity as its result, then closes the activity with a backward
 * transition.
 */
package o;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.utils.TransitionHelper;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

import org.parceler.Parcels;

public final class BillPosResultListener
implements Event2.Listener {
    private settings.electronic_bill.bill_pos_selection.BillPosSelectionFragment fragment;

    public BillPosResultListener(settings.electronic_bill.bill_pos_selection.BillPosSelectionFragment billPosSelectionFragment) {
        this.fragment = billPosSelectionFragment;
    }

    @Override
    public final void wasNotHandled(java.lang.Object value) {
        Fragment fragment = this.fragment;
        // A value of any other type fails this cast with a ClassCastException.
        BillingAccountState state = (BillingAccountState) value;
        Intent intent = new Intent();
        // Parcels.wrap makes the state parcelable, so it can travel in the Intent under the
        // billing-status key.
        intent.putExtra(Constants.KEY_BILLING_ACCOUNT_STATUS, Parcels.wrap(state));
        // -1 is Activity.RESULT_OK. setResult comes before finish so that the caller receives this
        // intent.
        fragment.getActivity().setResult(-1, intent);
        fragment.getActivity().finish();
        // This runs after finish and applies the backward transition to the activity that is
        // finishing.
        TransitionHelper.backwardTransition(fragment.getActivity());
    }
}
