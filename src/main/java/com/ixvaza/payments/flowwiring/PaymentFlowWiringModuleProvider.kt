package com.ixvaza.payments.flowwiring

import com.ixvaza.payments.device.selector.di.DeviceSelectorModuleProvider
import com.ixvaza.payments.withpos.di.NavigationStubModuleProvider
import com.ixvaza.payments.withpos.di.TransactionWithLegacyModuleProvider
import org.koin.core.module.Module

/**
 * Aggregates the DI modules of the transaction, device selector and
 * navigation stub features that the payment flow needs to resolve.
 */
object PaymentFlowWiringModuleProvider {
    val modules: List<Module>
        get() = TransactionWithLegacyModuleProvider.getModules() +
                DeviceSelectorModuleProvider.getModules() +
                NavigationStubModuleProvider.getModules()
}
