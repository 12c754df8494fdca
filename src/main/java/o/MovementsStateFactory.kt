/*
 * Acts as a Koin factory lambda that builds a MovementsViewModel. It resolves a
 * SwiftPrefixProvider, an AuthService and a MovementsRepository from the scope, with no qualifier.
 * The parameters argument is ignored, and the companion exposes one shared instance.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.movements.MovementsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase

internal class MovementsStateFactory : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return create(p1 as Scope, p2 as ParametersHolder)
    }

    /**
     * The three dependencies are passed in the constructor's positional order; reordering these
     * get calls would change which argument receives each object.
     */
    fun create(scope: Scope, parameters: ParametersHolder): MovementsViewModel {
        return MovementsViewModel(
            scope.get(
                SwiftPrefixProvider::class, null, null
            ) as SwiftPrefixProvider,
            scope.get(
                AuthService::class, null, null
            ) as AuthService,
            scope.get(
                MovementsRepository::class, null, null
            ) as MovementsRepository,
        )
    }

    companion object {
        @JvmField
        val instance: MovementsStateFactory
        init {
            // Created once when the companion initialises; callers use this instance rather than
            // constructing new factories.
            instance = MovementsStateFactory()
        }
    }
}
