/*
 * Bridges SignatureView's signed-state callback to one Listener, passing the boolean and Bitmap
 * through unchanged after the source id fixed at construction, so one listener can tell several
 * signature views apart.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.generated.callback;

public final class OnSignedStateChange implements com.ixvaza.view.signatureview.SignatureView.OnSignedStateChange {
    private Listener mListener;
    /**
     * Set once by the constructor and never changed.
     */
    private int mSourceId ;

    public OnSignedStateChange(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onChange(boolean callbackArg_0, android.graphics.Bitmap callbackArg_1) {
        mListener._internalCallbackOnChange(mSourceId , callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnChange(int sourceId , boolean callbackArg_0, android.graphics.Bitmap callbackArg_1);
    }
}
