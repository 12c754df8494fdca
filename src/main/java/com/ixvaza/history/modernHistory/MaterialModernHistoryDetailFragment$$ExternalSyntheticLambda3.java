package com.ixvaza.history.modernHistory;

import android.view.View;

import o.Publisher;

/**
 * Click listener bound to one Publisher at construction, so each view reports the publisher it was
 * created with.
 */
public final /* synthetic */ class MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final /* synthetic */ MaterialModernHistoryDetailFragment f$0;
    public final /* synthetic */ Publisher f$1;

    public /* synthetic */ MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda3(MaterialModernHistoryDetailFragment materialModernHistoryDetailFragment, Publisher publisher) {
        this.f$0 = materialModernHistoryDetailFragment;
        this.f$1 = publisher;
    }

    public final void onClick(View view) {
        // The captured publisher is passed as is, so a null publisher reaches onBillShareClicked
        // unchanged.
        this.f$0.onBillShareClicked(this.f$1);
    }
}
