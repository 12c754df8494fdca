/*
 * Lazily produces a SaleCartViewModel through Koin. The first function picks the
 * ViewModelStoreOwner whose store holds the instance, the optional second function supplies
 * CreationExtras, and the fragment's Koin scope performs the resolution with the qualifier and
 * parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the SaleCartViewModel shared through the owner's view model store.
 */
class MaterialSaleSaleCartViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: Function0<*>,
    private val function1: Function0<*>?,
    private val function2: ParametersDefinition?,
) : Function0<SaleCartViewModel> {
    override fun invoke(): SaleCartViewModel {
        // The first function's result must implement ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        val owner = ((function.invoke() as ViewModelStoreOwner)).viewModelStore
        // Falls back to the fragment's default creation extras when no extras function is given or
        // it returns null.
        val extras = (function1?.invoke() as CreationExtras?) ?: fragment.defaultViewModelCreationExtras
        val resolutionCriteria = fragment.getKoinScope()

        // With a null key Koin derives the store key itself, so repeated calls against the same
        // store get back the existing instance.
        return resolveViewModel(SaleCartViewModel::class, owner, null, extras, qualifier, resolutionCriteria, function2)
    }
}
