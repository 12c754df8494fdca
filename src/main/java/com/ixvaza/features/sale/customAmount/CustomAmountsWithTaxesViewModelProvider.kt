/*
 * Resolves CustomAmountsWithTaxesViewModel through Koin on every invocation, reading the store
 * owner lazily so the instance is kept in whichever store that function returns, such as a shared
 * activity's. The qualifier and parameters are passed through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.customAmount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the CustomAmountsWithTaxesViewModel from the store of the given owner, falling back
 * to the fragment's default creation extras.
 */
class CustomAmountsWithTaxesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> CustomAmountsWithTaxesViewModel {
    /**
     * No key is given, so the class default key applies; extras come from the provider when it
     * yields a value, otherwise from the fragment's defaults.
     */
    override fun invoke(): CustomAmountsWithTaxesViewModel = resolveViewModel(
        CustomAmountsWithTaxesViewModel::class,
        storeOwner().viewModelStore,
        null,
        extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters
    )
}
