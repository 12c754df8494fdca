/*
 * Supplies a BankAccountSetupNavigation on demand. Each call asks Koin for that type through the
 * wrapped ComponentCallbacks, with neither qualifier nor parameters, and this class keeps no
 * result.
 */
package authentication.view

import android.content.ComponentCallbacks

import com.ixvaza.features.bankAccountSetupPublic.navigation.BankAccountSetupNavigation


import org.koin.android.ext.android.get

internal class BankAccountSetupNavigationProvider(
    private val callbacks: ComponentCallbacks
) : Function0<BankAccountSetupNavigation> {
    
    override fun invoke(): BankAccountSetupNavigation {
        return callbacks.get<BankAccountSetupNavigation>(null, null);
    }
}
