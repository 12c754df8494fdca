/*
 * Fetches a LogContextFactory from Koin through the stored ComponentCallbacks whenever invoked,
 * passing no qualifier and no parameters.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.logger.context.LogContextFactory


import org.koin.android.ext.android.get

internal class LogContextFactoryProvider(
    private val callbacks: ComponentCallbacks
) : Function0<LogContextFactory> {
    
    override fun invoke(): LogContextFactory {
        return callbacks.get<LogContextFactory>(null, null);
    }
}
