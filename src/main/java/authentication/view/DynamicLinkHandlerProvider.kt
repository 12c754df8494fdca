/*
 * Hands out a DynamicLinkHandler by resolving it from Koin through the supplied ComponentCallbacks
 * on every call, without qualifier or parameters.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkHandler


import org.koin.android.ext.android.get

internal class DynamicLinkHandlerProvider(
    private val callbacks: ComponentCallbacks
) : Function0<DynamicLinkHandler> {
    
    override fun invoke(): DynamicLinkHandler {
        return callbacks.get<DynamicLinkHandler>(null, null);
    }
}
