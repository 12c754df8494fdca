/*
 * ViewModel factory that builds a CompanyViewModel from the Resources given at construction; any
 * other requested class raises IllegalArgumentException naming that class.
 */
package o;

import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class hasOrderPassed extends ViewModelProvider.NewInstanceFactory {
    private Resources addByteArrays;

    public hasOrderPassed(Resources resources) {
        this.addByteArrays = resources;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns a
        // CompanyViewModel.
        if (cls.isAssignableFrom(CompanyViewModel.class)) {
            return (T) new CompanyViewModel(this.addByteArrays);
        }
        StringBuilder stringBuilder = new StringBuilder("Unknown ViewModel class: ");
        stringBuilder.append(cls.getName());
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
