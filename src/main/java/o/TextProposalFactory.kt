package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for the text proposal view model; index 0 is the sale cart and index 1
 * the facturator.
 */
internal object TextProposalFactory : (Scope, ParametersHolder) -> PaymentViewModel2 {

    override fun invoke(scope: Scope, params: ParametersHolder): PaymentViewModel2 {
        return create(scope, params)
    }

    fun create(koinscope: Scope, params: ParametersHolder): PaymentViewModel2 {

        val cart = params.get<MaterialSaleCart>(0)
        val facturator = params.get<Facturator>(1)
        val buttonViewModel = koinscope.get<PaymentButtonViewModel>()

        val loginDataService = koinscope.get<LoginDataService>()

        val analyticsLogger = koinscope.get<AnalyticsLogger>()

        // Arguments are positional, so their order must match PaymentViewModel2.create.
        return PaymentViewModel2.create(
            cart, facturator, buttonViewModel, loginDataService, analyticsLogger
        )

    }

}
