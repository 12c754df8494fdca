/*
 * Forwards view clicks to a shared listener with the index fixed at construction, so that one
 * listener can tell several click sources apart.
 */
package com.ixvaza.featurePaymentWithId.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    private com.ixvaza.featurePaymentWithId.generated.callback.OnClickListener.Listener listener;
    private int index;

    public OnClickListener(Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The listener is not null-checked, so a null listener throws on the first click.
        listener._internalCallbackOnClick(index, view);
    }

    public static interface Listener {
        public void _internalCallbackOnClick(int index, View view);
    }
}
