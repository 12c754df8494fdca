/*
 * Supplies the default CreationExtras and ViewModelProvider.Factory that an owner offers for
 * building ViewModels.
 */
package app;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public interface ViewModelDefaultsOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
