/*
 * Relays each LiveData change to the settings fragment held since construction. Every onChanged
 * call hands the fragment and the new value to the fragment class's static dispatch entry.
 */
package o;

import androidx.lifecycle.Observer;
import com.telvavel.ixvaza.model.AccountInfo;

import settings.view.MaterialSettingsFragment;

public final class AccountInfoObserver implements Observer {
    private MaterialSettingsFragment fragment;

    // Forwards the changed account info to the settings fragment.
    @Override
    public final void onChanged(java.lang.Object obj) {
        // The cast throws ClassCastException for any value that is not an AccountInfo, and the
        // fragment's identity hash is passed as the last dispatch argument.
        MaterialSettingsFragment.dispatch(new java.lang.Object[]{this.fragment, (AccountInfo) obj}, 68242122, -68242117, System.identityHashCode(this.fragment));
    }

    public AccountInfoObserver(MaterialSettingsFragment materialSettingsFragment) {
        this.fragment = materialSettingsFragment;
    }
}
