/*
 * Adapts a one-argument Kotlin function to the presenter. Each call casts its argument to a
 * Location and passes it, with the captured presenter, to the presenter's static dispatch method.
 * The result is cast to a LocationResult.
 */
package com.ixvaza.history.presenter;

import android.location.Location;

import kotlin.jvm.functions.Function1;

import com.ixvaza.platformservices.location.LocationResult;

public final /* synthetic */ class ModernHistoryDetailPresenter$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ ModernHistoryDetailPresenter f$0;

    public /* synthetic */ ModernHistoryDetailPresenter$$ExternalSyntheticLambda0(ModernHistoryDetailPresenter modernHistoryDetailPresenter) {
        this.f$0 = modernHistoryDetailPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The presenter's identity hash goes last, after the two fixed integers; the Location sits
        // second in the argument array.
        return (LocationResult) ModernHistoryDetailPresenter.dispatch(new Object[]{this.f$0, (Location) obj}, -45147733, 45147733, System.identityHashCode(this.f$0));
    }
}
