/*
 * Captures a fragment and acts as a one-argument Kotlin function. Each call casts its argument to
 * ImageSettingsResult and hands it to the fragment's static dispatch, together with the fragment,
 * two fixed integers and the fragment's identity hash.
 */
package com.ixvaza.features.inventory.createEditProduct.presentation;

import com.ixvaza.features.utils.imageSettingsPublic.model.ImageSettingsResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MaterialCreateEditProductFragment$$ExternalSyntheticLambda4 implements Function1 {
    public final /* synthetic */ MaterialCreateEditProductFragment f$0;

    public /* synthetic */ MaterialCreateEditProductFragment$$ExternalSyntheticLambda4(MaterialCreateEditProductFragment materialCreateEditProductFragment) {
        this.f$0 = materialCreateEditProductFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MaterialCreateEditProductFragment fragment = this.f$0;
        // The dispatch result is cast to Unit, so any other return value throws
        // ClassCastException.
        return (Unit) MaterialCreateEditProductFragment.dispatch(new Object[]{fragment,
                (ImageSettingsResult) obj}, -466472296, 466472296, System.identityHashCode(fragment));
    }
}
