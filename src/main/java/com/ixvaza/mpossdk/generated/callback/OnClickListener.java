/*
 * Turns View clicks into calls on a shared Listener, passing the index given at construction along
 * with the clicked view so the Listener can tell the click sources apart.
 */
package com.ixvaza.mpossdk.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    private final OnClickListener.Listener listener;
    private final int index;

    public OnClickListener(OnClickListener.Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        listener._internalCallbackOnClick(index, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int index, View view);
    }
}
