/*
 * Forwards data binding's after-text-changed events to a shared listener, passing the integer
 * index fixed at construction so that one listener can tell several bound text fields apart.
 */
package com.ixvaza.featurePaymentWithId.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    private com.ixvaza.featurePaymentWithId.generated.callback.AfterTextChanged.Listener listener;
    private int index;

    public AfterTextChanged(Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The listener is not null-checked, so a null listener throws only when the text first
        // changes.
        listener._internalCallbackAfterTextChanged(index, s);
    }

    public static interface Listener {
        public void _internalCallbackAfterTextChanged(int index, Editable s);
    }
}
