/*
 * Supplies SystemInformation as a zero-argument function, resolving it from Koin through the held
 * ComponentCallbacks on every call, with no qualifier or parameters.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.core.system.informationPublic.SystemInformation


import org.koin.android.ext.android.get

internal class SystemInformationProvider(
    private val callbacks: ComponentCallbacks
) : Function0<SystemInformation> {
    
    override fun invoke(): SystemInformation {
        return callbacks.get<SystemInformation>(null, null);
    }
}
