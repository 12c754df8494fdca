package support;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

import o.BillingAccountViewModel;

/** Builds the electronic-bill account screen's view model for the account state it was opened with. */
public class BillAccountFactory implements ViewModelProvider.Factory {
    private final Resources resources;
    private final BillingAccountState billingAccountState;

    public BillAccountFactory(Resources resources, BillingAccountState billingAccountState) {
        this.resources = resources;
        this.billingAccountState = billingAccountState;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new BillingAccountViewModel(resources, billingAccountState);
    }
}
