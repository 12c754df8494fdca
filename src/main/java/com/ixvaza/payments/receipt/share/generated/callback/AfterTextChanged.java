/*
 * Turns each after-text-changed event from a data-binding text adapter into one call on a shared
 * Listener, along with the source id fixed at construction, so a single listener can tell which
 * binding fired.
 */
package com.ixvaza.payments.receipt.share.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    private AfterTextChanged.Listener mListener;
    private int mSourceId;

    public AfterTextChanged(AfterTextChanged.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void afterTextChanged(Editable callbackArg_0) {
        // localize variables for thread safety
        final AfterTextChanged.Listener mListenerGetListener1 = mListener;

        // A null listener makes this throw NullPointerException.
        mListenerGetListener1._internalCallbackAfterTextChanged(mSourceId , callbackArg_0);
    }

    public static interface Listener {
        public void _internalCallbackAfterTextChanged(int sourceId , Editable editable);
    }
}
