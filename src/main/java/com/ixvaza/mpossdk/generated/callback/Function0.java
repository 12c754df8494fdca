/*
 * Adapts a Kotlin no-argument function to an indexed callback: invoke passes the index fixed at
 * construction to the listener and returns the Unit that the listener gives back.
 */
package com.ixvaza.mpossdk.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0 {
    private final Function0.Listener listener;
    private final int index;

    public Function0(Function0.Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        return listener._internalCallbackInvoke(index);
    }

    public interface Listener {
        Unit _internalCallbackInvoke(int index);
    }
}
