/*
 * Builds the reader update API client as a Koin factory lambda. invoke hands the scope and
 * parameters to createReaderUpdateApi, which gets the ServiceGenerator from the scope and asks it
 * for an implementation of ReaderUpdateApiInterface.
 */
package com.ixvaza.featureReaderConfig.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureReaderConfig.api.ReaderUpdateApiInterface

import support.LambdaBase
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope

internal object ReaderUpdateApiFactory : LambdaBase(2), Function2<Scope, ParametersHolder, ReaderUpdateApiInterface> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReaderUpdateApiInterface {
        return createReaderUpdateApi(scope, parameters)
    }

    fun createReaderUpdateApi(scope: Scope, parameters: ParametersHolder): ReaderUpdateApiInterface {
        // The lookup passes no qualifier and no parameters, so the default ServiceGenerator
        // binding is used. The supplied parameters are not forwarded.
        return (scope.get(
            Reflection.getOrCreateKotlinClass(
                ServiceGenerator::class.java
            ), null, null
        ) as ServiceGenerator).createService(
            ReaderUpdateApiInterface::class.java
        )
    }
}
