/*
 * Turns a View click into a call on a shared Listener, tagged with a fixed source id so one
 * listener can tell which view fired.
 */
package com.ixvaza.profile.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // mListener is never null-checked, so a null listener fails only at click time.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
