package com.ixvaza.history.modernHistory;

import android.view.View;

/**
 * Click listener that ignores the clicked view and forwards every click to the fragment's
 * showDefaultErrorDialog.
 */
public final /* synthetic */ class MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda8 implements View.OnClickListener {
    public final /* synthetic */ MaterialModernHistoryDetailFragment f$0;

    public /* synthetic */ MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda8(MaterialModernHistoryDetailFragment materialModernHistoryDetailFragment) {
        this.f$0 = materialModernHistoryDetailFragment;
    }

    public final void onClick(View view) {
        this.f$0.showDefaultErrorDialog();
    }
}
