/*
 * Click listener that forwards each click on its view to the fragment's clearSettings method.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda30 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so the same handler runs whichever view it is attached to.
        this.fragment.clearSettings();
    }

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda30(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
