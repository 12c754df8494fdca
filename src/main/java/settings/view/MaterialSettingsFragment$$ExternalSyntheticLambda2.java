/*
 * Click listener that, on each click, calls the fragment class's static dispatch method with the
 * captured fragment, two fixed integer constants and the fragment's identity hash.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda2 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda2(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialSettingsFragment fragment = this.fragment;
        // The argument array holds only the fragment; the clicked view is dropped.
        MaterialSettingsFragment.dispatch(new Object[]{fragment}, -574294385, 574294398,
                System.identityHashCode(fragment));
    }
}
