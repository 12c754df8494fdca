/*
 * Wraps a shared Listener as a no-argument Kotlin function: invoke hands over the index given at
 * construction and returns whatever Unit value the listener returns.
 */
package com.ixvaza.features.bankAccountSetup.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0 {
    private com.ixvaza.features.bankAccountSetup.generated.callback.Function0.Listener mListener;

    private int mIndex;

    public Function0(com.ixvaza.features.bankAccountSetup.generated.callback.Function0.Listener listener, int index) {
        mListener = listener;
        // The index is set only here, so every invoke on this instance reports the same sourceId.
        mIndex = index;
    }

    @Override
    public final Unit invoke() {
        return mListener._internalCallbackInvoke(mIndex);
    }

    public interface Listener {
        Unit _internalCallbackInvoke(int sourceId);
    }
}
