/*
 * Obtains a SecureService from Koin through the wrapped ComponentCallbacks on every invoke(),
 * using neither a qualifier nor definition parameters.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.core.security.integrityverifier.service.SecureService


import org.koin.android.ext.android.get

internal class SecureServiceProvider(
    private val callbacks: ComponentCallbacks
) : Function0<SecureService> {
    
    override fun invoke(): SecureService {
        return callbacks.get<SecureService>(null, null);
    }
}
