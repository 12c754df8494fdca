/*
 * Wraps a Listener as a CompoundButton checked-change listener, forwarding each onCheckedChanged
 * call with the index fixed at construction, so one Listener can serve several buttons and tell
 * them apart by that index.
 */
package com.ixvaza.mpossdk.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final OnCheckedChangeListener.Listener listener;
    private final int index;

    public OnCheckedChangeListener(OnCheckedChangeListener.Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        listener._internalCallbackOnCheckedChanged(index, button, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int index, CompoundButton button, boolean isChecked);
    }
}
