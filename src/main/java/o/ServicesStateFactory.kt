/*
 * Acts as a Koin factory lambda that builds a ServicesLoader. It resolves a SessionStore, an
 * AuthService and a ServicesRepository from the scope, none of them qualified. The parameters
 * argument is ignored.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.services.ServicesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase

internal class ServicesStateFactory : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return create(p1 as Scope, p2 as ParametersHolder)
    }

    /**
     * Dependencies are passed positionally in constructor order, so each get call must stay
     * matched to its argument slot.
     */
    fun create(scope: Scope, parameters: ParametersHolder): ServicesLoader {
        return ServicesLoader(
            scope.get(
                SessionStore::class, null, null
            ) as SessionStore,
            scope.get(
                AuthService::class, null, null
            ) as AuthService,
            scope.get(
                ServicesRepository::class, null, null
            ) as ServicesRepository,
        )
    }

    companion object {
        @JvmField
        val instance: ServicesStateFactory
        init {
            // Created once when the companion initialises and shared by every caller.
            instance = ServicesStateFactory()
        }
    }
}
