/*
 * Callback for a request started by the fragment. Success hides the loading popup and calls the
 * fragment's access$13100 helper. An error hides the popup and shows the server message in a long
 * Snackbar on the settings container. An expired session is handed to access$16900.
 */
package settings.view;

import android.content.res.Resources;
import android.widget.TextView;

import com.ixvaza.api.LegacyApiCallback;
import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

final class MaterialSettingsFragment$5 extends LegacyApiCallback {

    private MaterialSettingsFragment fragment;

    MaterialSettingsFragment$5(MaterialSettingsFragment settingsFragment, Resources resources) {
        super(resources);
        this.fragment = settingsFragment;
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is cast but not read.
        JsonObject object = (JsonObject)response;
        this.fragment.hideLoadingPopUp();
        MaterialSettingsFragment.access$13100(this.fragment);
    }

    @Override
    public final void onError(String s) {
        this.fragment.hideLoadingPopUp();
        Snackbar snackbar = Snackbar.make(MaterialSettingsFragment.getSettingsContainer(this.fragment), s, BaseTransientBottomBar.LENGTH_LONG);
        ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(3);
        snackbar.show();
    }

    @Override
    public final void onExpiredSession(String s) {
        MaterialSettingsFragment.access$16900(this.fragment);
    }
}
