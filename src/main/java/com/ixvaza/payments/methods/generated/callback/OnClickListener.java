/*
 * Turns a platform View click into a call on one shared Listener, adding the integer source id
 * fixed at construction so the listener can tell which bound view fired.
 */
package com.ixvaza.payments.methods.generated.callback;

import androidx.annotation.NonNull;

public final class OnClickListener implements android.view.View.OnClickListener {
    private Listener mListener;
    private int mSourceId;
    public OnClickListener(@NonNull Listener listener, int sourceId) {
        mListener =listener;
        mSourceId =sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
