/*
 * Observes print-state changes and forwards each new PrintState to the presenter's static dispatch
 * method. The captured presenter, LiveData and LifecycleOwner go along with it, and the dispatch
 * result is discarded.
 */
package com.ixvaza.history.presenter;

import androidx.lifecycle.LiveData;

import com.ixvaza.platformservices.printer.receipt.model.PrintState;

import common.ChangeObserver;
import androidx.lifecycle.LifecycleOwner;

public final /* synthetic */ class ModernHistoryDetailPresenter$$ExternalSyntheticLambda2 implements ChangeObserver {
    public final /* synthetic */ ModernHistoryDetailPresenter f$0;
    public final /* synthetic */ LiveData f$1;
    public final /* synthetic */ LifecycleOwner f$2;

    public /* synthetic */ ModernHistoryDetailPresenter$$ExternalSyntheticLambda2(ModernHistoryDetailPresenter modernHistoryDetailPresenter, LiveData liveData, LifecycleOwner printRequest) {
        this.f$0 = modernHistoryDetailPresenter;
        this.f$1 = liveData;
        this.f$2 = printRequest;
    }

    @Override // internal.ChangeObserver
    public final void onChanged(Object obj) {
        // Dispatch receives the presenter, LiveData, owner and state at indexes 0 to 3, in that
        // order, followed by the presenter's identity hash. Reordering the array changes what
        // dispatch finds at each index.
        ModernHistoryDetailPresenter.dispatch(new Object[]{this.f$0, this.f$1, this.f$2, (PrintState) obj}, -1037922010, 1037922011, System.identityHashCode(this.f$0));
    }
}
