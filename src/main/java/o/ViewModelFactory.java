package o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.model.ixvaza.model.MaterialLoginData;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private MaterialLoginData data;

    public ViewModelFactory(MaterialLoginData materialLoginData) {
        this.data = materialLoginData;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Matches any requested class that CurrencyConfigViewModel can be assigned to, such as a
        // supertype.
        if (cls.isAssignableFrom(CurrencyConfigViewModel.class)) {
            return (T) new CurrencyConfigViewModel(this.data);
        }
        // Only CurrencyConfigViewModel can be built; any other class throws.
        throw new IllegalArgumentException(new StringBuilder("Unknown ViewModel class: ").append(cls.getName()).toString());
    }
}
