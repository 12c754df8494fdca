/*
 * Adapts a platform click to the Listener interface. Each instance stores one source id and
 * forwards every onClick with that id, so a single listener can tell several views apart. A null
 * listener makes onClick throw NullPointerException.
 */
package com.ixvaza.onboarding.internetconnection.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private Listener mListener;
    private int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        /**
         * @param mSourceId The callback identifier.
         * @param view View representing the arg 0 of callback.
         */
        void _internalCallbackOnClick(int mSourceId, android.view.View view);
    }
}
