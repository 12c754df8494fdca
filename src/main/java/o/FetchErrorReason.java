package o;

import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FetchErrorReason extends ViewModelProvider.NewInstanceFactory
{
    private Resources resources;
    private int value;
    
    public FetchErrorReason(final Resources resources, final int value) {
        this.value = value;
        this.resources = resources;
    }
    
    /**
     * Only TaxProfileViewModel or one of its supertypes can be requested. Any other class throws,
     * with its name in the message.
     */
    @Override
    public final <T extends ViewModel> T create(final Class<T> clazz) {
        if (clazz.isAssignableFrom(TaxProfileViewModel.class)) {
            return (T)new TaxProfileViewModel(this.value, this.resources);
        }
        final StringBuilder append = new StringBuilder().append("Unknown ViewModel class: ");
        throw new IllegalArgumentException(append.append(clazz.getName()).toString());
    }
}
