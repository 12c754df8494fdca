/*
 * Resolves a ReceiptShareViewModel through Koin each time it is invoked, reading the store owner,
 * extras and scope at that moment.
 */
package com.ixvaza.payments.receipt.share.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ReceiptShareViewModelProvider(private val fragment: Fragment, private val type: Qualifier?, private val baseType: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val extrasEnabled: ParametersDefinition?) : () -> ReceiptShareViewModel {
    // Resolves the view model from Koin, falling back to the fragment's default creation extras.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ReceiptShareViewModel {
        // The view model is kept in this owner's store, so its lifetime follows that owner's store
        // and not this provider.
        val viewModelStore = baseType.invoke().viewModelStore
        // A null extrasProducer falls back to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Passes null for the key argument, with type as the qualifier and extrasEnabled as the
        // parameters definition.
        return resolveViewModel(ReceiptShareViewModel::class, viewModelStore, null, extras, type, scope, extrasEnabled)
    }
}
