/*
 * Creates the discount view model from login data, resources and an optional discount. The
 * constructor builds one DiscountRepository from the login data and resources, and every view
 * model this factory creates shares that repository, along with the same discount and login data.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.model.ixvaza.model.MaterialLoginData;

import repositories.DiscountRepository;

public final class DiscountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final MaterialLoginData loginData;
    private final Discount discount;
    private final DiscountRepository discountRepository;

    /**
     * loginData and resources must be non-null; the discount being edited may be null.
     */
    public DiscountViewModelFactory(MaterialLoginData materialLoginData, Resources resources, Discount discount) {
        Intrinsics.checkNotNullParameter(materialLoginData, "");
        Intrinsics.checkNotNullParameter(resources, "");
        this.loginData = materialLoginData;
        this.discount = discount;
        this.discountRepository = new DiscountRepository(materialLoginData, resources);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "");
        // True for DiscountViewModel and for any supertype of it, such as ViewModel, so asking for
        // those also yields a new DiscountViewModel.
        if (cls.isAssignableFrom(DiscountViewModel.class)) {
            return (T) new DiscountViewModel(this.discountRepository, this.discount, this.loginData);
        }
        String name = cls.getName();
        StringBuilder sb = new StringBuilder();
        sb.append("Unknown ViewModel class: ");
        sb.append(name);
        // Any other class, for example an unrelated ViewModel subclass, is rejected with its name
        // in the message.
        throw new IllegalArgumentException(sb.toString());
    }
}
