/*
 * Click listener that forwards each click to the fragment's reloadSettings method.
 */
package settings.view;

import android.view.View;

public final class MaterialSettingsFragment$$ExternalSyntheticLambda14 implements View.OnClickListener {
    private final MaterialSettingsFragment fragment;

    public MaterialSettingsFragment$$ExternalSyntheticLambda14(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used; only the captured fragment matters.
        this.fragment.reloadSettings();
    }
}
