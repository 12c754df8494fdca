/*
 * Switch listener for the billing account: the checked state becomes ACTIVE or INACTIVE, the
 * loading popup is shown and the status goes to BillingInterface.changeStatus. The nested callback
 * commits the status on success or reverts the switch on error.
 */
package settings.view;

import android.widget.CompoundButton;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

import support.AccountStatusRequest;

class MaterialSettingsFragment$4 implements CompoundButton.OnCheckedChangeListener {
    final MaterialSettingsFragment fragment;

    MaterialSettingsFragment$4(MaterialSettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
        BillingAccountState.AccountStatus status = checked ? BillingAccountState.AccountStatus.ACTIVE : BillingAccountState.AccountStatus.INACTIVE;
        this.fragment.showLoadingPopUp();
        // The listener passes itself to the callback so that, after undoing a failed change, the
        // same listener can be reattached.
        ApiClientModule.getServiceGenerator().createService(BillingInterface.class).changeStatus(new AccountStatusRequest(status)).enqueue(new MaterialSettingsFragment$4$4(this, this.fragment.getResources(), status, checked, this));
    }
}
