/*
 * A click listener that holds one presenter and one history operation. On any click it asks that
 * presenter to show the refund detail for that operation and ignores the clicked view.
 */
package com.ixvaza.history.presenter;

import android.view.View;

import com.ixvaza.model.HistoryOperation;

public final /* synthetic */ class ModernHistoryDetailPresenter$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ ModernHistoryDetailPresenter f$0;
    /**
     * The operation is fixed when the listener is built, so a later change to the presenter's own
     * current operation does not change what this listener shows.
     */
    public final /* synthetic */ HistoryOperation f$1;

    public /* synthetic */ ModernHistoryDetailPresenter$$ExternalSyntheticLambda1(ModernHistoryDetailPresenter modernHistoryDetailPresenter, HistoryOperation historyOperation) {
        this.f$0 = modernHistoryDetailPresenter;
        this.f$1 = historyOperation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.f$0.showRefundDetail(this.f$1);
    }
}
