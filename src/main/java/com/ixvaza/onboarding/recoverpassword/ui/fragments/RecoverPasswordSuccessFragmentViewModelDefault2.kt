/*
 * Resolves a RecoverPasswordSuccessViewModel when invoked. The ViewModelStore comes from the owner
 * returned by storeOwnerProvider, and the scope comes from the fragment. The creation extras come
 * from extrasProvider, or from the fragment's defaults when that provider is absent or yields
 * null. The otp qualifier and factoryProvider are passed unchanged to ViewModelResolver.resolve.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import androidx.fragment.app.Fragment
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel
import support.ComponentScopes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import support.ViewModelResolver
import androidx.lifecycle.ViewModelStoreOwner
import shared.getViewModelStore
import shared.getDefaultViewModelCreationExtras
import support.resolve

class RecoverPasswordSuccessFragmentViewModelDefault2(
        private val fragment: Fragment,
        private val otp: Qualifier?,
        private val storeOwnerProvider: Function0<*>,
        private val extrasProvider: Function0<*>?,
        private val factoryProvider: Function0<*>?) :
        Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // storeOwnerProvider must return a ViewModelStoreOwner; any other result fails the cast
        // with ClassCastException.
        val storeOwner = (storeOwnerProvider.invoke() as ViewModelStoreOwner).getViewModelStore()
        val extras = extrasProvider?.invoke() as CreationExtras?
                ?: fragment.getDefaultViewModelCreationExtras()
        return ViewModelResolver.resolve(
                RecoverPasswordSuccessViewModel::class,
                storeOwner,
                null,
                extras,
                otp,
                ComponentScopes.scopeOf(fragment),
                factoryProvider)
    }
}
