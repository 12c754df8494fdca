/*
 * Resolves TransactionOptions from Koin through the held ComponentCallbacks whenever invoked, with
 * a null qualifier and no parameters.
 */
package authentication.view

import android.content.ComponentCallbacks


import o.TransactionOptions

import org.koin.android.ext.android.get

internal class TransactionOptionsProvider(
    private val callbacks: ComponentCallbacks
) : Function0<TransactionOptions> {
    
    override fun invoke(): TransactionOptions {
        return callbacks.get<TransactionOptions>(null, null);
    }
}
