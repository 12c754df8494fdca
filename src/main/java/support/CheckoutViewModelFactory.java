package support;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import o.TaxProfileViewModel;

/** Builds the bill page's view model for one operation. */
public class CheckoutViewModelFactory implements ViewModelProvider.Factory {
    private final Resources resources;
    private final int operationId;

    public CheckoutViewModelFactory(Resources resources, int operationId) {
        this.resources = resources;
        this.operationId = operationId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new TaxProfileViewModel(operationId, resources);
    }
}
