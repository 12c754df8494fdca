/*
 * Gives a PlatformServices instance by resolving it from Koin through the held ComponentCallbacks
 * each time invoke() is called.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.platformservices.PlatformServices


import org.koin.android.ext.android.get

internal class PlatformServicesProvider(
    private val callbacks: ComponentCallbacks
) : Function0<PlatformServices> {
    
    override fun invoke(): PlatformServices {
        return callbacks.get<PlatformServices>(null, null);
    }
}
