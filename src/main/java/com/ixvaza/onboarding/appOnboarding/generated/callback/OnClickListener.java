/*
 * Turns a View click into a Listener call that carries the source id fixed at construction, so one
 * Listener can serve several clickable views and tell them apart.
 */
package com.ixvaza.onboarding.appOnboarding.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private Listener mListener;
    private int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
