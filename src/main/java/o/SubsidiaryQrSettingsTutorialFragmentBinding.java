/*
 * Loads the staff user list for a logged-in account, reports it to a listener and caches it in
 * staffUsers. loadStaffUsers either hands over the cached list at once or, when forced or nothing
 * is cached, shows loading and requests the sub users asynchronously with the login credentials.
 * On success it stores a copy, hides loading and delivers it. In both paths a non-empty message is
 * then passed on as search text.
 */
package o;

import android.content.Context;
import android.util.Log;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.StaffInterface;
import com.ixvaza.api.LegacyApiCallback;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.ArrayList;

public final class SubsidiaryQrSettingsTutorialFragmentBinding implements SubUsersSource {
    /**
     * Starts empty, so the first loadStaffUsers call goes to the network unless the second
     * constructor supplied a list.
     */
    public ArrayList<StaffUser> staffUsers = new ArrayList<>();
    public MaterialLoginData loginData;
    /**
     * Marked transient, so Java serialization leaves context and callback out; loadStaffUsers
     * needs both.
     */
    public transient Context context;
    public transient StaffContract.Listener callback;
    /**
     * Search text replayed after each delivery of the list; null or empty means none is sent.
     */
    public String message;

    public SubsidiaryQrSettingsTutorialFragmentBinding(MaterialLoginData loginData2, Context context2, StaffContract.Listener loadSubUserCallback) {
        this.loginData = loginData2;
        this.context = context2;
        this.callback = loadSubUserCallback;
    }

    public SubsidiaryQrSettingsTutorialFragmentBinding(MaterialLoginData login, Context ctx, ArrayList<StaffUser> users, String message2, StaffContract.Listener callback2) {
        this.staffUsers = users;
        this.loginData = login;
        this.context = ctx;
        this.callback = callback2;
        this.message = message2;
    }

    public final void loadStaffUsers(boolean forceReload) {
        // Reuse the cached list unless a reload is forced or nothing is cached yet
        if (forceReload || this.staffUsers == null || this.staffUsers.isEmpty()) {
            // Loading is shown only on the network path; the cache path below sends no loading
            // events.
            this.callback.showLoading();
            // loginData and its credentials must be set; the response callback is built with the
            // context's resources.
            ApiClientModule.getServiceGenerator().createService(StaffInterface.class).getSubUsers(this.loginData.credentials.getCacheHit()).enqueue(new LegacyApiCallback<ArrayList<StaffUser>>(this.context.getResources()) {

                @Override // com.ixvaza.api.LegacyApiCallback
                public final void onError(String error) {
                    SubsidiaryQrSettingsTutorialFragmentBinding.this.callback.showError(error);
                    SubsidiaryQrSettingsTutorialFragmentBinding.this.callback.hideLoading();
                }

                @Override // com.ixvaza.api.LegacyApiCallback
                public final void onExpiredSession(String message) {
                    SubsidiaryQrSettingsTutorialFragmentBinding.this.callback.onSessionExpired();
                }

                @Override // com.ixvaza.api.LegacyApiCallback
                public final void onSuccess(ArrayList<StaffUser> arrayList) {
                    ArrayList<StaffUser> response = arrayList;
                    Log.i("TEST", response.toString());
                    // Stores a copy, so later changes to the response list don't reach the cache;
                    // the cache is set before listeners see it.
                    SubsidiaryQrSettingsTutorialFragmentBinding.this.staffUsers = new ArrayList<>(response);
                    SubsidiaryQrSettingsTutorialFragmentBinding.this.callback.hideLoading();
                    SubsidiaryQrSettingsTutorialFragmentBinding.this.callback.onStaffListLoaded(SubsidiaryQrSettingsTutorialFragmentBinding.this.staffUsers);
                    if (SubsidiaryQrSettingsTutorialFragmentBinding.this.message != null && !SubsidiaryQrSettingsTutorialFragmentBinding.this.message.isEmpty()) {
                        SubsidiaryQrSettingsTutorialFragmentBinding.this.callback.onSearchTextChanged(SubsidiaryQrSettingsTutorialFragmentBinding.this.message);
                    }
                }
            });
        } else {
            // Cache path: no request, and the cached list instance itself is handed out.
            this.callback.onStaffListLoaded(this.staffUsers);
            if (this.message != null && !this.message.isEmpty()) {
                this.callback.onSearchTextChanged(this.message);
            }
        }
    }
}
