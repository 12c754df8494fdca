package com.ixvaza.history.modernHistory;

import android.view.View;

/**
 * Click listener that ignores the clicked view and forwards every click to the fragment's
 * refreshDetails.
 */
public final /* synthetic */ class MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ MaterialModernHistoryDetailFragment f$0;

    public /* synthetic */ MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda1(MaterialModernHistoryDetailFragment materialModernHistoryDetailFragment) {
        this.f$0 = materialModernHistoryDetailFragment;
    }

    public final void onClick(View view) {
        // The returned value, if any, is discarded.
        this.f$0.refreshDetails();
    }
}
