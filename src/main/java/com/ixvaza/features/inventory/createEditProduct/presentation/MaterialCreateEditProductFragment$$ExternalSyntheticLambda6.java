/*
 * Captures a fragment and acts as a no-argument Kotlin function. Each call passes only the
 * fragment, two fixed integers and its identity hash to the fragment's static dispatch, and
 * returns the result cast to Unit.
 */
package com.ixvaza.features.inventory.createEditProduct.presentation;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MaterialCreateEditProductFragment$$ExternalSyntheticLambda6 implements Function0 {
    /**
     * Set once in the constructor, so every invocation targets this one instance.
     */
    public final /* synthetic */ MaterialCreateEditProductFragment f$0;

    public /* synthetic */ MaterialCreateEditProductFragment$$ExternalSyntheticLambda6(MaterialCreateEditProductFragment materialCreateEditProductFragment) {
        this.f$0 = materialCreateEditProductFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MaterialCreateEditProductFragment fragment = this.f$0;
        return (Unit) MaterialCreateEditProductFragment.dispatch(new Object[]{fragment},
                -1871823026, 1871823031, System.identityHashCode(fragment));
    }
}
