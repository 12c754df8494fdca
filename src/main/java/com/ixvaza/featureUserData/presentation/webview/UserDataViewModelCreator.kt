/*
 * Builds the webview screen's view model on demand: each call reads the store from the supplied
 * owner, picks creation extras, takes a component scope for the fragment, and passes these to a
 * resolver together with the qualifier, the parameter producer and a class reference made from
 * UserDataWebviewViewModel.
 */
package com.ixvaza.featureUserData.presentation.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import support.ViewModelResolver as VPosInterrupt
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import support.ComponentScopes as implDecryptFF3
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy

class UserDataViewModelCreator(
    private val fragment: Fragment,
    private val otp: Qualifier?,
    private val storeOwner: Function0<ViewModelStoreOwner>,
    private val creationExtras: Function0<CreationExtras?>?,
    private val parameters: Function0<Any?>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The store owner is called on every invocation, so it is resolved when the view model is
        // requested, not when this creator is built.
        val viewModelStore = storeOwner().viewModelStore
        // Falls back to the fragment's default extras when no producer is given
        val extras = creationExtras?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = implDecryptFF3.ZG_(fragment)
        return VPosInterrupt.isValidPerfMetric(
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(UserDataWebviewViewModel::class.java),
            viewModelStore,
            null,
            extras,
            otp,
            scope,
            parameters,
        )
    }
}
