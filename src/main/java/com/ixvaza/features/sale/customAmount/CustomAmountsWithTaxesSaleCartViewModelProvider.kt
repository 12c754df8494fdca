/*
 * Resolves the SaleCartViewModel through Koin each time the function is invoked. The store owner
 * is itself a function called at that moment, so the view model can live in another owner's store,
 * such as an activity's, while the Koin scope and fallback extras still come from this fragment.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.customAmount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the SaleCartViewModel from the store of the given owner, falling back
 * to the fragment's default creation extras.
 */
class CustomAmountsWithTaxesSaleCartViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> SaleCartViewModel {
    /**
     * The null key makes Koin use its default key for the class; a null extras provider, or one
     * returning null, falls back to the fragment's default creation extras.
     */
    override fun invoke(): SaleCartViewModel = resolveViewModel(
        SaleCartViewModel::class,
        storeOwner().viewModelStore,
        null,
        extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters
    )
}
