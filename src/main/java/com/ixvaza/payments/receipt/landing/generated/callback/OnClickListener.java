/*
 * Adapts a platform click to a shared callback: each instance pairs one Listener with a fixed
 * source id and forwards every click with that id and the clicked view.
 */
package com.ixvaza.payments.receipt.landing.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    private Listener mListener;

    private int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(View callerView) {
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callerView);
    }
}
