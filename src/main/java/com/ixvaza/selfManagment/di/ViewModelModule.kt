/*
 * Builds a Koin module by hand that registers three view models as root-scope factories.
 * DepositsUrlViewModel and SuppliersPaymentViewModel are both built from SelfManagmentService and
 * AnalyticsLogger, while LendingsViewModel is built from LendingsService and AnalyticsLogger. Each
 * binding follows the same steps as the repository module: a definition lambda resolves
 * dependencies from the requesting scope, a FactoryInstanceFactory wraps an unqualified
 * BeanDefinition, and indexPrimaryType registers it. Any parameters passed at injection are
 * ignored.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.selfManagment.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.selfManagment.service.LendingsService
import com.ixvaza.selfManagment.service.SelfManagmentService
import com.ixvaza.selfManagment.ui.deposits.viewModel.DepositsUrlViewModel
import com.ixvaza.selfManagment.ui.lendings.viewmodel.LendingsViewModel
import com.ixvaza.selfManagment.ui.suppliersPayment.viewModel.SuppliersPaymentViewModel

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.RootScopeQualifier as ScopeRegistry

val viewModelModule: Module = run {
    // Every binding is Kind.Factory, so each injection builds a fresh view model through its
    // companion create(). Dependencies are fetched with scope.get using a null qualifier and null
    // parameters. If the SelfManagmentService, LendingsService or AnalyticsLogger binding is
    // missing, the failure shows up only when a view model that needs it is first requested, not
    // when this module loads.
    val declaration: (Module) -> Unit = { module ->
        val depositsDefinition: (Scope, ParametersHolder) -> DepositsUrlViewModel = { scope, _ ->
            DepositsUrlViewModel.create(
                service = scope.get<SelfManagmentService>(SelfManagmentService::class, null, null),
                analytics = scope.get<AnalyticsLogger>(AnalyticsLogger::class, null, null)
            )
        }
        val depositsFactory = FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                DepositsUrlViewModel::class,
                null,
                depositsDefinition,
                Kind.Factory,
                emptyList()
            )
        )
        module.indexPrimaryType(depositsFactory)
        KoinDefinition(module, depositsFactory)

        val suppliersPaymentDefinition: (Scope, ParametersHolder) -> SuppliersPaymentViewModel = { scope, _ ->
            SuppliersPaymentViewModel.create(
                selfManagmentService = scope.get<SelfManagmentService>(SelfManagmentService::class, null, null),
                analyticsLogger = scope.get<AnalyticsLogger>(AnalyticsLogger::class, null, null)
            )
        }
        val suppliersPaymentFactory = FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SuppliersPaymentViewModel::class,
                null,
                suppliersPaymentDefinition,
                Kind.Factory,
                emptyList()
            )
        )
        module.indexPrimaryType(suppliersPaymentFactory)
        KoinDefinition(module, suppliersPaymentFactory)

        val lendingsDefinition: (Scope, ParametersHolder) -> LendingsViewModel = { scope, _ ->
            LendingsViewModel.create(
                lendingsService = scope.get<LendingsService>(LendingsService::class, null, null),
                analyticsLogger = scope.get<AnalyticsLogger>(AnalyticsLogger::class, null, null),
            )
        }
        val lendingsFactory = FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LendingsViewModel::class,
                null,
                lendingsDefinition,
                Kind.Factory,
                emptyList()
            )
        )
        module.indexPrimaryType(lendingsFactory)
        KoinDefinition(module, lendingsFactory)
    }
    val module = Module(false)
    // Applying the declaration fills the module before run returns it; the false flag passed to
    // Module above is the same one the repository module passes.
    declaration(module)
    module
}
