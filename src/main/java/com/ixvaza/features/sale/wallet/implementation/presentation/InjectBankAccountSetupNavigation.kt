/*
 * Looks up a BankAccountSetupNavigation in the Koin scope of the given component each time it is
 * invoked, passing the optional qualifier and parameter producer through unchanged. Nothing is
 * cached here, so every call makes a new lookup. The file opts in to Koin's internal API for this
 * scope access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.wallet.implementation.presentation

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import com.ixvaza.features.bankAccountSetupPublic.navigation.BankAccountSetupNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectBankAccountSetupNavigation(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> BankAccountSetupNavigation {
    override fun invoke(): BankAccountSetupNavigation = callbacks.getKoinScope().get(BankAccountSetupNavigation::class, qualifier, parameters)
}
