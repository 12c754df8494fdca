/*
 * Callback for a request started by the fragment. Success calls access$13900 and does not hide the
 * loading popup itself. An error hides the popup and shows the message in a short toast. An
 * expired session is handed to access$16900.
 */
package settings.view;

import android.content.res.Resources;
import android.widget.Toast;

import com.ixvaza.api.LegacyApiCallback;
import com.google.gson.JsonObject;

final class MaterialSettingsFragment$7 extends LegacyApiCallback {

    private MaterialSettingsFragment fragment;

    MaterialSettingsFragment$7(MaterialSettingsFragment settingsFragment, Resources resources) {
        super(resources);
        this.fragment = settingsFragment;
    }

    @Override
    public final void onSuccess(Object o) {
        // The response is cast but its contents are not used.
        JsonObject object = (JsonObject)o;
        MaterialSettingsFragment.access$13900(this.fragment);
    }

    @Override
    public final void onError(String s) {
        this.fragment.hideLoadingPopUp();
        Toast.makeText(this.fragment.getContext(), s, 0).show();
    }

    @Override
    public final void onExpiredSession(String s) {
        MaterialSettingsFragment.access$16900(this.fragment);
    }
}
