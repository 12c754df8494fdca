/*
 * Turns a view click into a call on a shared Listener, passing the source id fixed at construction
 * so one listener can tell many click sources apart.
 */
package com.ixvaza.featureUserData.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
