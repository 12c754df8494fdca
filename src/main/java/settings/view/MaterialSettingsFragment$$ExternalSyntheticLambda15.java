/*
 * Click listener that forwards each click on its view to the fragment's showDetails method.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda15 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve any number of views.
        this.fragment.showDetails();
    }

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda15(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
