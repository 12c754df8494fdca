package com.ixvaza.payments.methods.di

import com.ixvaza.payments.methods.viewmodel.PaymentMethodsViewModel
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialSaleCart
import o.Labeled
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The payment methods screen asks for its view model with the sale's cart and facturator as
 * parameters; the grid layout and the link button come from the build's AppConfiguration, the way
 * the screen itself reads them.
 */
val viewModelModule: Module = module {
    factory { (saleCart: MaterialSaleCart, facturator: Facturator) ->
        val appConfiguration = get<AppConfiguration>()
        PaymentMethodsViewModel.create(
            get(),
            get(),
            get(),
            saleCart,
            facturator,
            get(),
            Labeled(appConfiguration.paymentMethodsConfiguration.showAsGrid),
            get(),
            !appConfiguration.isLinkPaymentButtonAvailable,
            get(),
            get()
        )
    }
}
