/*
 * Builds a RechargesServicesViewModel for Koin: invoke forwards to createViewModel, which takes a
 * LocationProvider and a RechargesServicePaymentService from the scope and passes both to
 * RechargesServicesViewModel.create. Each lookup passes a class reference and null for the two
 * remaining arguments.
 */
package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.presentation.webView.RechargesServicesViewModel
import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService
import com.ixvaza.platformservices.location.LocationProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import support.createTranslationAppearAnimator

internal object RechargesServicesViewModelDefinition :
    Function2<Scope, ParametersHolder, RechargesServicesViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RechargesServicesViewModel {
        return createViewModel(scope, parameters)
    }

    /**
     * The ParametersHolder is not used. Each cast throws ClassCastException if the scope returns
     * an object of a different type. The LocationProvider is resolved before the payment service.
     */
    fun createViewModel(scope: Scope, it: ParametersHolder): RechargesServicesViewModel {
        return RechargesServicesViewModel.create(
            scope.createTranslationAppearAnimator(
                lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(LocationProvider::class.java),
                null, null
            ) as LocationProvider,
            scope.createTranslationAppearAnimator(
                lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(RechargesServicePaymentService::class.java),
                null, null
            ) as RechargesServicePaymentService
        )
    }
}
