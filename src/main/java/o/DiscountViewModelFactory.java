package o;

import android.content.res.Resources;

import com.model.ixvaza.model.MaterialLoginData;

import repositories.DiscountRepository;

/**
 * Builds DiscountViewModel instances sharing one DiscountRepository made at construction.
 */
public final class DiscountViewModelFactory extends ASN1BitString.JCERSAPublicKey {
    private final MaterialLoginData loginData;
    private final FlowableRepeatRepeatSubscriber subscriber;
    private final DiscountRepository discountRepository;

    /**
     * loginData and resources must be non-null; the subscriber is not checked and may be null.
     */
    public DiscountViewModelFactory(MaterialLoginData materialLoginData, Resources resources, FlowableRepeatRepeatSubscriber flowableRepeatRepeatSubscriber) {
        Intrinsics.checkNotNullParameter(materialLoginData, "");
        Intrinsics.checkNotNullParameter(resources, "");
        this.loginData = materialLoginData;
        this.subscriber = flowableRepeatRepeatSubscriber;
        this.discountRepository = new DiscountRepository(materialLoginData, resources);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "");
        if (cls.isAssignableFrom(DiscountViewModel.class)) {
            // Every call returns a new view model over the same repository.
            return (T) new DiscountViewModel(this.discountRepository, this.subscriber, this.loginData);
        }
        String name = cls.getName();
        StringBuilder sb = new StringBuilder();
        sb.append("Unknown ViewModel class: ");
        sb.append(name);
        throw new IllegalArgumentException(sb.toString());
    }
}
