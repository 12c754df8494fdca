/*
 * Callback for the billing account status request sent when the billing switch changes. Success
 * stores the requested status in the login data's billing account state and hides the loading
 * popup. An error hides the popup and flips the switch back, detaching the listener during the
 * flip so no new request fires. An expired session only hides the popup and leaves the switch as
 * the user set it.
 */
package settings.view;

import android.content.res.Resources;
import android.widget.CompoundButton;

import com.ixvaza.api.LegacyApiCallback;
import com.google.gson.JsonObject;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

final class MaterialSettingsFragment$4$4 extends LegacyApiCallback {

    /**
     * The status, checked state and listener are captured from the change that sent the request,
     * so the callbacks can commit or undo exactly that change.
     */
    private BillingAccountState.AccountStatus status;
    private CompoundButton.OnCheckedChangeListener listener;
    private boolean checked;
    private MaterialSettingsFragment$4 outer;

    MaterialSettingsFragment$4$4(MaterialSettingsFragment$4 outer, Resources resources, BillingAccountState.AccountStatus status, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        super(resources);
        this.outer = outer;
        this.status = status;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is cast but never read; only the outcome matters.
        JsonObject object = (JsonObject)response;
        MaterialSettingsFragment.getLoginData(this.outer.fragment).currencyConfig.billingAccountState.setAccountStatus(this.status);
        this.outer.fragment.hideLoadingPopUp();
    }

    @Override
    public final void onError(String s) {
        this.outer.fragment.hideLoadingPopUp();
        // The switch obtained through access$18300 is reverted: with its listener cleared,
        // setChecked(!checked) restores the previous state, and the original listener is then put
        // back.
        MaterialSettingsFragment.access$18300(this.outer.fragment).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        MaterialSettingsFragment.access$18300(this.outer.fragment).setChecked(!this.checked);
        MaterialSettingsFragment.access$18300(this.outer.fragment).setOnCheckedChangeListener(this.listener);
    }

    @Override
    public final void onExpiredSession(String s) {
        this.outer.fragment.hideLoadingPopUp();
    }
}
