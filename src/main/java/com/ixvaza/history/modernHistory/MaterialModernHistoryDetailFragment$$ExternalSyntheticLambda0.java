/*
 * Click listener bound to one fragment that ignores the clicked view and forwards every click to
 * that fragment's setIconSize.
 */
package com.ixvaza.history.modernHistory;

import android.view.View;

public final /* synthetic */ class MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * The fragment is fixed at construction and receives every click.
     */
    public final /* synthetic */ MaterialModernHistoryDetailFragment f$0;

    public /* synthetic */ MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda0(MaterialModernHistoryDetailFragment materialModernHistoryDetailFragment) {
        this.f$0 = materialModernHistoryDetailFragment;
    }

    public final void onClick(View view) {
        this.f$0.setIconSize();
    }
}
