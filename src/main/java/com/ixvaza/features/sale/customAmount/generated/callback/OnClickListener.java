package com.ixvaza.features.sale.customAmount.generated.callback;

/**
  * A callback class used by UI classes to delegate onClick callback methods to
  * ViewModel methods.
  */
public final class OnClickListener implements android.view.View.OnClickListener{
    /**
     * Every click is forwarded with the same source id, so one listener can tell apart the views
     * that share it.
     */
    private Listener mListener;
    private int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // Passes the clicked view through unchanged; a null listener given to the constructor
        // fails here, not at construction.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
