@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.others.koin

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazily provides a ViewModel of type [T] for the given [ComponentActivity].
 * The ViewModel is kept in the activity's ViewModelStore and created by Koin from its root scope,
 * using the provided [qualifier] and optional [parameters].
 *
 * @param T The type of the ViewModel to create
 * @param qualifier An optional qualifier for the ViewModel definition.
 * @param parameters An optional set of parameters to be passed to the ViewModel definition.
 * @return A lazy instance of type [T] scoped to the [ComponentActivity].
 */
inline fun <reified T : ViewModel> KoinComponent.viewModel(
    activity: ComponentActivity,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<T> {
    // The root scope is read here, at call time, not when the ViewModel is first accessed; Koin
    // must already be started before this function runs.
    val scope = getKoin().scopeRegistry.rootScope
    // A new KoinViewModelFactory is built only if the store holds no ViewModel of type T yet;
    // otherwise the stored instance is returned and parameters are never invoked.
    val factoryProducer = {
        KoinViewModelFactory(T::class, scope, qualifier, parameters)
    }
    return ViewModelLazy(
        T::class,
        { activity.viewModelStore },
        factoryProducer,
        { activity.defaultViewModelCreationExtras },
    )
}

/**
 * Lazily provides a ViewModel of type [T] kept in the given [Fragment]'s ViewModelStore,
 * created by Koin from its root scope with the provided [qualifier] and optional [parameters].
 */
inline fun <reified T : ViewModel> KoinComponent.viewModel(
    fragment: Fragment,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<T> {
    val scope = getKoin().scopeRegistry.rootScope
    val factoryProducer = {
        KoinViewModelFactory(T::class, scope, qualifier, parameters)
    }
    // The owner is resolved only when the ViewModel is first read, and LazyThreadSafetyMode.NONE
    // skips locking, so the first access must come from one thread, normally the main thread.
    val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { fragment }
    return fragment.createViewModelLazy(
        T::class,
        { owner.value.viewModelStore },
        { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer,
    )
}
