/*
 * Resolves a NationalIdViewModel lazily as a no-argument function. Each invoke reads the view
 * model store of the owner that ownerProducer returns, picks the creation extras, and finds the
 * component scope bound to the fragment. It then passes these, with the qualifier and
 * extrasProducer, to ViewModelResolver.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.fragments

import androidx.fragment.app.Fragment

import com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel

import support.ComponentScopes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import support.ViewModelResolver
import androidx.lifecycle.ViewModelStoreOwner
import support.resolve

class NationalIdViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val factoryProducer: (() -> CreationExtras?)?,
    private val extrasProducer: (() -> Any?)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val ownerViewModelStore = ownerProducer().viewModelStore
        // When factoryProducer is absent or returns null, the fragment's default creation extras
        // are used instead.
        val creationExtras =
            factoryProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = ComponentScopes.scopeOf(fragment)
        return ViewModelResolver.resolve(NationalIdViewModel::class, ownerViewModelStore, null, creationExtras, qualifier, scope, extrasProducer)
    }
}
