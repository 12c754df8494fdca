package com.ixvaza.platformservices.printer.instructions.generated.callback;

import android.view.View;

/**
 * A convenience class to listen for a click.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Implementers can react to the view click.
     */
    public interface Listener {
        /**
         * Called when the view is clicked.
         *
         * @param viewId the callback id this listener was created with
         */
        public void _internalCallbackOnClick(int viewId, View view);
    }

    /**
     * Target of every click; it is not null-checked, so a null listener throws on the first click
     * rather than at construction.
     */
    private Listener listener;

    /**
     * Passed back unchanged so one listener can tell apart several views that share it.
     */
    private int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    /**
     * Forwards the click with the id fixed at construction and the clicked view.
     */
    @Override
    public final void onClick(View view) {
        this.listener._internalCallbackOnClick(this.viewId, view);
    }
}
