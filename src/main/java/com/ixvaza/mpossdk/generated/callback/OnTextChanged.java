/*
 * Adapts the data binding text-change callback to an indexed Listener: onTextChanged forwards the
 * text, start, before and count values unchanged, after the index fixed at construction, so one
 * Listener can route several fields.
 */
package com.ixvaza.mpossdk.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    private final OnTextChanged.Listener listener;
    private final int index;

    public OnTextChanged(OnTextChanged.Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        listener._internalCallbackOnTextChanged(index, text, start, before, count);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int index, CharSequence text, int start, int before, int count);
    }
}
