/*
 * Observer that forwards each emitted cart state to the fragment's bindCartState, together with
 * the text view and bundle captured when the observer was built.
 */
package com.ixvaza.features.sale.customAmount;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.lifecycle.Observer;

public final class MaterialCustomAmountFragment$$ExternalSyntheticLambda1 implements Observer {
    public final MaterialCustomAmountFragment f$0;
    public final View f$1;
    public final AppCompatTextView f$2;
    public final Bundle f$3;

    @Override
    public final void onChanged(Object state) {
        // The emitted value is cast to CartState, so the observed LiveData must only emit that
        // type or onChanged throws ClassCastException.
        this.f$0.bindCartState(this.f$2, this.f$3, (MaterialCustomAmountFragment.CartState) state);
    }

    public MaterialCustomAmountFragment$$ExternalSyntheticLambda1(MaterialCustomAmountFragment materialCustomAmountFragment, View view, AppCompatTextView appCompatTextView, Bundle bundle) {
        this.f$0 = materialCustomAmountFragment;
        this.f$1 = view;
        this.f$2 = appCompatTextView;
        this.f$3 = bundle;
    }
}
