/*
 * Adapts a three-argument Kotlin function to the fragment's static cart-update dispatcher,
 * capturing one MediatorLiveData when built and passing it along with each call.
 */
package com.ixvaza.features.sale.customAmount;

import com.ixvaza.features.sale.model.cartModifications.SaleCartModification;
import com.model.ixvaza.model.MaterialLoginData;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import androidx.lifecycle.MediatorLiveData;
import o.MappingRegistry;

public final class MaterialCustomAmountFragment$$ExternalSyntheticLambda0 implements Function3 {
    /**
     * Captured at construction and placed first in the argument array on each invoke.
     */
    public final MediatorLiveData f$0;

    /**
     * Each argument is cast to its expected type before packing, so another type fails with
     * ClassCastException. The time is cast to int, keeping only its low 32 bits.
     */
    @Override
    public final Object invoke(Object modification, Object loginData, Object registry) {
        // Forwards to the fragment's static dispatcher with the captured callable and the three arguments
        return (Unit) MaterialCustomAmountFragment.invokeCartUpdate(new Object[]{this.f$0,
                (SaleCartModification) modification, (MaterialLoginData) loginData, (MappingRegistry) registry},
                649695363, -649695363, (int) System.currentTimeMillis());
    }

    public MaterialCustomAmountFragment$$ExternalSyntheticLambda0(MediatorLiveData customAmountCallable) {
        this.f$0 = customAmountCallable;
    }
}
