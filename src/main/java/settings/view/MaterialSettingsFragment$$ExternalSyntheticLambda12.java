/*
 * Click listener that forwards each click on its view to the fragment's updateIconSize method.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda12 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so the same handler runs whichever view it is attached to.
        this.fragment.updateIconSize();
    }

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda12(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
