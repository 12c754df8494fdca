/*
 * Adapts View.OnClickListener to one shared Listener: each instance remembers a source id, and
 * onClick passes that id and the clicked view on.
 */
package com.ixvaza.onboarding.recoverpassword.generated.callback;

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

    /**
     * Implemented by a binding that switches on the source id.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
