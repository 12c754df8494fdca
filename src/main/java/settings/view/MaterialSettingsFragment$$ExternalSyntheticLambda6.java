/*
 * Click listener that forwards each click on its view to the fragment's scheduleRefresh method.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda6 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so the same handler runs whichever view it is attached to.
        this.fragment.scheduleRefresh();
    }

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda6(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
