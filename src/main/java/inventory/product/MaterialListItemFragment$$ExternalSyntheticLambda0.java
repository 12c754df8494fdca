/*
 * Click listener that keeps a MaterialListItemFragment and calls its openAssignCategory on every
 * click; the clicked view itself is ignored.
 */
package inventory.product;

import android.view.View;

public final /* synthetic */ class MaterialListItemFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private /* synthetic */ MaterialListItemFragment f$0;

    public /* synthetic */ MaterialListItemFragment$$ExternalSyntheticLambda0(MaterialListItemFragment materialListItemFragment) {
        this.f$0 = materialListItemFragment;
    }

    /**
     * The fragment is fixed at construction, so each click goes to the same fragment.
     */
    public final void onClick(View view) {
        this.f$0.openAssignCategory();
    }
}
