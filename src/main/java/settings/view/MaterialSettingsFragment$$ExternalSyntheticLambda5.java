/*
 * Click listener that, on each click, calls the fragment class's static dispatch method with the
 * captured fragment, two fixed integer constants and the fragment's identity hash.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda5 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda5(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialSettingsFragment fragment = this.fragment;
        // Only the fragment is placed in the argument array; the clicked view is discarded.
        MaterialSettingsFragment.dispatch(new Object[]{fragment}, -811790243, 811790247,
                System.identityHashCode(fragment));
    }
}
