/*
 * Click listener that ignores the clicked view and calls onSaveClicked on the fragment captured at
 * construction, so each listener instance serves only that fragment.
 */
package com.ixvaza.features.inventory.createEditProduct.presentation;

import android.view.View;

public final class MaterialCreateEditProductFragment$$ExternalSyntheticLambda9 implements View.OnClickListener {
    public final /* synthetic */ MaterialCreateEditProductFragment f$0;

    public /* synthetic */ MaterialCreateEditProductFragment$$ExternalSyntheticLambda9(MaterialCreateEditProductFragment materialCreateEditProductFragment) {
        this.f$0 = materialCreateEditProductFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.f$0.onSaveClicked();
    }
}
