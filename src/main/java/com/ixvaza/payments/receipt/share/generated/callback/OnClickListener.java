/*
 * Forwards each view click to a shared Listener together with the source id fixed at construction,
 * so one listener can serve many clickable views and switch on that id.
 */
package com.ixvaza.payments.receipt.share.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    private OnClickListener.Listener mListener;
    private int mSourceId;

    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(View callbackArg_0) {
        // localize variables for thread safety
        final OnClickListener.Listener mListenerGetListener1 = mListener;

        // The clicked view is passed through unchanged.
        mListenerGetListener1._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , View view);
    }
}
