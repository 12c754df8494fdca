/*
 * Builds QrPaymentViewModel from four caller-supplied values (login data, sale cart, facturator
 * and QR type) plus the QR repository, auth service, location provider, analytics logger and a QR
 * confirmation flag taken from the Koin scope; invoke forwards to create.
 */
package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.platformservices.location.LocationProvider
import com.ixvaza.repository.qr.QrRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.model.ixvaza.model.QrWalletConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QrPaymentFactory : (Scope, ParametersHolder) -> QrPaymentViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): QrPaymentViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): QrPaymentViewModel {

        // The four parameters are read by position 0 to 3, so callers must pass them in exactly
        // this order and with these types.
        val loginData = params.get<MaterialLoginData>(0)
        val materialSaleCart = params.get<MaterialSaleCart>(1)
        val facturator = params.get<Facturator>(2)
        val qrWalletKey = params.get<QrWalletConfig.QrType>(3)

        val qrRepository = koinScope.get<QrRepository>()

        val authService = koinScope.get<AuthService>()

        val locationProvider = koinScope.get<LocationProvider>()

        // Only the hasPaymentConfirmationWithQR flag is kept from AppConfiguration, read each time
        // this view model is created.
        val isPaymentConfirmationWithQrEnabled =
            koinScope.get<AppConfiguration>().hasPaymentConfirmationWithQR

        val analyticsLogger = koinScope.get<AnalyticsLogger>()

        // Arguments are positional, so their order must match the QrPaymentViewModel constructor.
        return QrPaymentViewModel(
            qrRepository,
            authService,
            locationProvider,
            loginData,
            materialSaleCart,
            facturator,
            qrWalletKey,
            isPaymentConfirmationWithQrEnabled,
            analyticsLogger
        )

    }

}
