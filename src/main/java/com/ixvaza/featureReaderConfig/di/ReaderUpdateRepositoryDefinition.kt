/*
 * Binds the ReaderUpdateRepository interface to ReaderUpdateRepositoryApi, which wraps the
 * ReaderUpdateApiInterface taken from the Koin scope. Callers depend only on the interface type.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.api.ReaderUpdateApiInterface
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepository
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepositoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReaderUpdateRepositoryDefinition : Function2<Scope, ParametersHolder, ReaderUpdateRepository> {
    /**
     * If no ReaderUpdateApiInterface definition can be resolved, scope.get throws and no
     * repository is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReaderUpdateRepository {
        // get the dependencies
        val readerUpdateApiInterface = scope.get<ReaderUpdateApiInterface>()

        // and pass it to the constructor
        return ReaderUpdateRepositoryApi(
                readerUpdateApiInterface
        )
    }
}
