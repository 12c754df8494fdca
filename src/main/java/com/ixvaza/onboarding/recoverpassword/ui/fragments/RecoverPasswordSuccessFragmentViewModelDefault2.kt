package com.ixvaza.onboarding.recoverpassword.ui.fragments

import androidx.fragment.app.Fragment
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel
import support.ComponentScopes
import androidx.lifecycle.ViewModel as ViewModelBase
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import org.koin.core.qualifier.Qualifier as ViewModelQualifier
import support.ViewModelResolver
import androidx.lifecycle.ViewModelStoreOwner as ViewModelStoreProvider
import shared.getViewModelStore
import shared.getDefaultViewModelCreationExtras
import support.resolve

class RecoverPasswordSuccessFragmentViewModelDefault2(
        private val fragment: Fragment,
        private val otp: ViewModelQualifier?,
        private val storeOwnerProvider: Function0<*>,
        private val extrasProvider: Function0<*>?,
        private val factoryProvider: Function0<*>?) :
        Function0<ViewModelBase> {

    override fun invoke(): ViewModelBase {
        val storeOwner = (storeOwnerProvider.invoke() as ViewModelStoreProvider).getViewModelStore()
        val extras = extrasProvider?.invoke() as ViewModelExtras?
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
