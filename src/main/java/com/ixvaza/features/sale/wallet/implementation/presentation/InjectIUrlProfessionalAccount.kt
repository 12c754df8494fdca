/*
 * Looks up an IUrlProfessionalAccount in the Koin scope of the given component on each call,
 * passing through the optional qualifier and parameters. The file opts in to Koin's internal API
 * so that it can reach that scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.wallet.implementation.presentation

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import com.ixvaza.legacy.IUrlProfessionalAccount
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectIUrlProfessionalAccount(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> IUrlProfessionalAccount {
    override fun invoke(): IUrlProfessionalAccount = callbacks.getKoinScope().get(IUrlProfessionalAccount::class, qualifier, parameters)
}
