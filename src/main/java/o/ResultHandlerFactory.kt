/*
 * Chooses and builds a ResultHandler from the HandlerSource the caller passes first. A Direct
 * source goes to DirectResultHandlerFactory with the facturator holder and wallet payment options.
 * The Lazy and Delegate indirect sources instead get a HistoryOperationSource built for their
 * value. Each branch also takes the LoginDataService, the transaction summary part of
 * AppConfiguration and the AnalyticsLogger from the scope, and passes the source itself through.
 */
package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResultHandlerFactory : Function2<Scope, ParametersHolder, ResultHandler> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ResultHandler {
        // The first parameter decides which handler implementation gets built.
        val handler = it.get<HandlerSource>(
            0,
            HandlerSource::class
        )
        // Only the Direct branch needs FacturatorHolder and WalletPaymentOptions, and it needs no
        // HistoryOperationSource.
        return if (handler is HandlerSource.Direct) {
            DirectResultHandlerFactory.create(
                scope.get<FacturatorHolder>(FacturatorHolder::class, null, null),
                scope.get<LoginDataService>(LoginDataService::class, null, null),
                scope.get<WalletPaymentOptions>(WalletPaymentOptions::class, null, null),
                handler,
                scope.get<AppConfiguration>(AppConfiguration::class, null, null).transactionSummaryConfiguration,
                scope.get<AnalyticsLogger>(AnalyticsLogger::class, null, null)
            )
        } else {
            // The smart cast to Indirect.Lazy makes handler.value readable for the
            // HistoryOperationSource parameters below.
            if (handler is HandlerSource.Indirect.Lazy) {
                LazyHandlerFactory.create(
                    scope.get<LoginDataService>(LoginDataService::class, null, null),
                    scope.get<HistoryOperationSource>(
                        HistoryOperationSource::class,
                        null,
                        { ParametersHolder(arrayOf<Any?>(handler.value).toMutableList()) }),
                    handler,
                    scope.get<AppConfiguration>(AppConfiguration::class, null, null).transactionSummaryConfiguration,
                    scope.get<AnalyticsLogger>(AnalyticsLogger::class, null, null)
                )
            } else {
                if (handler is HandlerSource.Indirect.Delegate) {
                    LoginDataViewModel.Companion.create(
                        scope.get<LoginDataService>(LoginDataService::class, null, null),
                        scope.get<HistoryOperationSource>(
                            HistoryOperationSource::class,
                            null,
                            {
                                // The lambda builds the parameters only when Koin resolves the
                                // HistoryOperationSource, handing handler.value to that definition
                                // as its position-0 parameter.
                                ParametersHolder(arrayOf<Any?>(handler.value).toMutableList())
                            }),
                        handler,
                        scope.get<AppConfiguration>(AppConfiguration::class, null, null).transactionSummaryConfiguration,
                        scope.get<AnalyticsLogger>(AnalyticsLogger::class, null, null)
                    )
                } else {
                    // Reached for any HandlerSource that is not Direct, Indirect.Lazy or
                    // Indirect.Delegate.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
