/*
 * Forwards a view click to a shared Listener together with the fixed source id given at
 * construction, so one listener can serve many views and still tell which one fired.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
