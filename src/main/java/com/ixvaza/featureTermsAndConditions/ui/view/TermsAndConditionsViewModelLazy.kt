/*
 * Resolves a TermsAndConditionsViewModel through Koin each time it is invoked, using the
 * fragment's Koin scope and a store owner fetched on demand. The file-level opt-in permits the
 * calls marked as Koin internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.featureTermsAndConditions.ui.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixvaza.featureTermsAndConditions.ui.viewmodel.TermsAndConditionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Providers are stored instead of values, so the store owner, extras and parameters are read only
 * when invoke runs, not at construction.
 */
class TermsAndConditionsViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parametersProvider: (() -> ParametersHolder)?,

    ) : Function0<ViewModel> {
    /**
     * Each call goes through resolveViewModel again, so whether an existing instance is reused
     * depends on the ViewModelStore.
     */
    override fun invoke() = viewModel()

    /**
     * When extrasProvider is missing or returns null, the fragment's
     * defaultViewModelCreationExtras are used, and key is null, so resolveViewModel chooses the
     * store key itself.
     */
    private fun viewModel(): ViewModel =

        resolveViewModel(
                vmClass = TermsAndConditionsViewModel::class,
                viewModelStore = storeOwnerProvider().viewModelStore,
                key = null,
                extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = fragment.getKoinScope(),
                parameters = parametersProvider,
            )
}
