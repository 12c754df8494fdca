/*
 * Acts as a Koin factory lambda that builds a PaymentButtonViewModel from a
 * PaymentButtonRepository, an AuthService and a CoroutineScope. Each dependency comes from the
 * supplied Koin scope. Only the CoroutineScope lookup is qualified, so it resolves the binding
 * named by a string qualifier rather than the unnamed one.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

internal class PaymentButtonSessionFactory : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return create(p1 as Scope, p2 as ParametersHolder)
    }

    /**
     * The repository and the auth service are resolved without a qualifier. The parameters
     * argument is never read.
     */
    fun create(scope: Scope, parameters: ParametersHolder): PaymentButtonViewModel {
        val paymentButtonRepository: PaymentButtonRepository = scope.get(
            PaymentButtonRepository::class, null, null
        ) as PaymentButtonRepository
        val authService: AuthService = scope.get(
            AuthService::class, null, null
        ) as AuthService
        // StringQualifier matches a definition registered under this exact name. If no
        // CoroutineScope is bound with that qualifier, the get call fails instead of falling back
        // to an unnamed binding.
        val qualifier: Qualifier = StringQualifier("defaultScope")
        val coroutineScope: CoroutineScope = scope.get(
            CoroutineScope::class, qualifier, null
        ) as CoroutineScope
        return PaymentButtonViewModel(paymentButtonRepository, authService, coroutineScope)
    }

    companion object {
        @JvmField
        val instance: PaymentButtonSessionFactory
        init {
            // One shared instance, created when the companion initialises.
            instance = PaymentButtonSessionFactory()
        }
    }
}
