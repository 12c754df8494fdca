/*
 * Click listener that forwards each click on its view to the fragment's refreshCache method.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda4 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve any number of views.
        this.fragment.refreshCache();
    }

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda4(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
