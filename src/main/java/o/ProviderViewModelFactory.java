/*
 * Builds BillingAccountViewModel instances for a ViewModelProvider, passing the stored Resources
 * and BillingAccountState to each new instance. A requested class that cannot hold a
 * BillingAccountViewModel is rejected with IllegalArgumentException.
 */
package o;

import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

public final class ProviderViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Resources resources;
    private BillingAccountState deps;

    public ProviderViewModelFactory(Resources resources, BillingAccountState deps) {
        this.resources = resources;
        this.deps = deps;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, so the unchecked
        // cast to T holds in every accepted case.
        if (modelClass.isAssignableFrom(BillingAccountViewModel.class)) {
            return (T) new BillingAccountViewModel(resources, deps);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
