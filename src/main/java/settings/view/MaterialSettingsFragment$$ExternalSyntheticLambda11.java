/*
 * Click listener that, on each click, passes the captured fragment to the fragment class's static
 * dispatch method together with two fixed integer constants and the fragment's identity hash.
 */
package settings.view;

import android.view.View;

public final /* synthetic */ class MaterialSettingsFragment$$ExternalSyntheticLambda11 implements View.OnClickListener {
    private final /* synthetic */ MaterialSettingsFragment fragment;

    public /* synthetic */ MaterialSettingsFragment$$ExternalSyntheticLambda11(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialSettingsFragment fragment = this.fragment;
        // The fragment goes in a one-element argument array; the clicked view is not passed on.
        MaterialSettingsFragment.dispatch(new Object[]{fragment}, -722260591, 722260594,
                System.identityHashCode(fragment));
    }
}
