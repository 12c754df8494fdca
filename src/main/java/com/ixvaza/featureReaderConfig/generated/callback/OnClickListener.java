/*
 * Turns a View click into a call on a Listener, tagged with the fixed source id given at
 * construction, so one listener can handle several callbacks and tell them apart.
 */
package com.ixvaza.featureReaderConfig.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private Listener mListener;

    private int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Passes the clicked view through unchanged.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {

        public abstract void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
