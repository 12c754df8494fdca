/*
 * Fetches the sale cart view model through Koin each time it is invoked. The store owner producer
 * decides which ViewModelStore holds it, so fragments given the same owner share one instance. The
 * fragment supplies the Koin scope and default extras.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.wallet.implementation.presentation

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [SaleCartViewModel] shared through the store of the given owner,
 * falling back to the fragment's default creation extras.
 */
internal class SaleCartViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SaleCartViewModel {
    override operator fun invoke(): SaleCartViewModel {
        // The owner producer runs on every call, so the owner it returns must be usable at that
        // moment.
        val viewModelStore = storeOwnerProducer().viewModelStore
        // The fragment's default extras are used only when no extras producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // With a null key the view model is found by its class in the store, so later calls with
        // the same owner return the stored instance, and the parameters apply only when it is
        // first created.
        return resolveViewModel(
            SaleCartViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
    }
}
