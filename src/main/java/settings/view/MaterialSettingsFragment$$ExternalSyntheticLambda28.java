/*
 * Click listener that forwards each click on its view to the fragment's optionalAction2 method.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda28 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve any number of views.
        this.fragment.optionalAction2();
    }

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda28(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
