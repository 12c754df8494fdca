/*
 * Callback for a request that returns a SubsidiaryImage. Success passes the fragment and the image
 * to the fragment's static dispatch and then hides the loading popup. An error resets the profile
 * image to the icn_comercio_default drawable, hides the popup and toasts the message. An expired
 * session is handed to access$16900.
 */
package settings.view;

import android.content.res.Resources;
import android.widget.Toast;

import com.telvavel.ixvaza.model.SubsidiaryImage;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.mpossdk.R;

import support.ResourceHelper;

final class MaterialSettingsFragment$9 extends LegacyApiCallback {

    private MaterialSettingsFragment fragment;

    MaterialSettingsFragment$9(MaterialSettingsFragment settingsFragment, Resources resources) {
        super(resources);
        this.fragment = settingsFragment;

    }

    @Override
    public final void onSuccess(Object o1) {
        SubsidiaryImage image = (SubsidiaryImage)o1;
        MaterialSettingsFragment fragment = this.fragment;
        // The argument array carries the fragment and then the image, and the last argument is the
        // fragment's identity hash, the same pattern the dispatching click listeners use.
        MaterialSettingsFragment.dispatch(new Object[]{fragment, image}, 1878454374, -1878454372,
                System.identityHashCode(fragment));
        this.fragment.hideLoadingPopUp();
    }

    @Override
    public final void onError(String s) {
        // The icn_comercio_default drawable replaces whatever image the view held, and it is set
        // before the popup is hidden and the error is shown.
        MaterialSettingsFragment.getProfileImage(this.fragment).setImageDrawable(ResourceHelper.getDrawable(this.fragment.getResources(), R.drawable.icn_comercio_default, null));
        this.fragment.hideLoadingPopUp();
        Toast.makeText(this.fragment.getContext(), s, 0).show();
    }

    @Override
    public final void onExpiredSession(String s) {
        MaterialSettingsFragment.access$16900(this.fragment);
    }

}
