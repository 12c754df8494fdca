/*
 * Forwards the toolbar close event to a shared Listener, passing along the integer index fixed at
 * construction, so one listener can serve several toolbars and branch on sourceId.
 */
package com.ixvaza.features.bankAccountSetup.generated.callback;

public final class CloseClickListener implements com.ixvaza.viewutils.customviews.CenteredTextFakeToolbar.CloseClickListener {
    private com.ixvaza.features.bankAccountSetup.generated.callback.CloseClickListener.Listener mListener;

    private int mIndex;

    public CloseClickListener(com.ixvaza.features.bankAccountSetup.generated.callback.CloseClickListener.Listener listener, int index) {
        mListener = listener;
        mIndex = index;
    }

    @Override
    public final void onClose() {
        // mListener must be non-null, or this call throws NullPointerException.
        mListener._internalCallbackOnClose(mIndex);
    }

    public interface Listener {
        void _internalCallbackOnClose(int sourceId);
    }
}
