/*
 * Adapts Android view clicks to one shared Listener. Each click is tagged with the source id fixed
 * at construction, so one listener can serve many views.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private Listener mListener;
    private int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // The stored id goes first so the listener can branch on which view was clicked;
        // callbackArg_0 is the clicked view itself.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    // Callback is Listener
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
