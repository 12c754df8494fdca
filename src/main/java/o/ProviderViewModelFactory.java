package o;

import android.content.res.Resources;
import androidx.lifecycle.ViewModel;

public final class ProviderViewModelFactory extends ASN1BitString.JCERSAPublicKey {
    private Resources resources;
    private ProviderDeps deps;

    public ProviderViewModelFactory(Resources resources, ProviderDeps deps) {
        this.resources = resources;
        this.deps = deps;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ProviderViewModel.class)) {
            return (T) new ProviderViewModel(resources, deps);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
