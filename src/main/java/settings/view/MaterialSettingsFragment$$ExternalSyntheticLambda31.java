/*
 * Click listener that forwards each click on its view to the fragment's optionalAction1 method.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda31 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve any number of views.
        this.fragment.optionalAction1();
    }

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda31(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
