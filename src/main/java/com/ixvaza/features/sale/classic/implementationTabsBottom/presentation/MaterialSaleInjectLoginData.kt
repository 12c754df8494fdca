/*
 * Fetches LoginDataService from the Koin scope of the given component whenever invoked, passing
 * the optional qualifier and parameters. The scope must already hold a matching definition at call
 * time, otherwise Koin raises an error.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.content.ComponentCallbacks
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MaterialSaleInjectLoginData(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<LoginDataService> {

    override fun invoke(): LoginDataService {
        return callbacks.getKoinScope()
            .get(LoginDataService::class, qualifier, function)
    }
}
