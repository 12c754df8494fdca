/*
 * Adapts an Android click to a shared Listener: onClick passes the construction-time index
 * together with the clicked View, so one listener can tell sources apart and still reach the view.
 */
package com.ixvaza.features.bankAccountSetup.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private com.ixvaza.features.bankAccountSetup.generated.callback.OnClickListener.Listener mListener;

    private int mIndex;

    public OnClickListener(com.ixvaza.features.bankAccountSetup.generated.callback.OnClickListener.Listener listener, int index) {
        mListener = listener;
        mIndex = index;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The view argument is passed through as received.
        mListener._internalCallbackOnClick(mIndex, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
