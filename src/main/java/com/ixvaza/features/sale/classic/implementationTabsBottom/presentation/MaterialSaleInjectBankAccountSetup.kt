/*
 * Lazily resolves BankAccountSetupNavigation from the Koin scope tied to the given component,
 * using the stored qualifier and parameters. The lookup runs on every invoke, so a matching
 * definition must exist by then or Koin throws.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.content.ComponentCallbacks
import com.ixvaza.features.bankAccountSetupPublic.navigation.BankAccountSetupNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MaterialSaleInjectBankAccountSetup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<BankAccountSetupNavigation> {
    override fun invoke(): BankAccountSetupNavigation {
        return callbacks.getKoinScope().get(BankAccountSetupNavigation::class, qualifier, function)
    }
}
