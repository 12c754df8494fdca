package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.presentation.webView.RechargesServicesViewModel
import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService
import com.ixvaza.platformservices.location.LocationProvider

import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import support.createTranslationAppearAnimator

internal object RechargesServicesViewModelDefinition :
    Function2<getDescriptionBytes, getColorStateListFromResource, RechargesServicesViewModel> {

    override fun invoke(scope: getDescriptionBytes, parameters: getColorStateListFromResource): RechargesServicesViewModel {
        return createViewModel(scope, parameters)
    }

    fun createViewModel(scope: getDescriptionBytes, it: getColorStateListFromResource): RechargesServicesViewModel {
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
