/*
 * An activity result callback tied to a settings fragment. For any result map it receives, it
 * calls the fragment's static notifyPermissionsGranted, whatever entries the map holds.
 */
package common;

import androidx.activity.result.ActivityResultCallback;
import java.util.Map;

import settings.view.MaterialSettingsFragment;

public final class SettingsFragmentCallback implements ActivityResultCallback {
    private MaterialSettingsFragment fragment;

    @Override
    public final void onActivityResult(java.lang.Object map) {
        MaterialSettingsFragment materialSettingsFragment = fragment;
        Map<String, java.lang.Object> results = (Map<String, java.lang.Object>) map;
        // The call is static, so the fragment is passed explicitly as its argument.
        MaterialSettingsFragment.notifyPermissionsGranted(materialSettingsFragment);
    }

    public SettingsFragmentCallback(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
