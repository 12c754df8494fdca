package checkout.paymentOptions;

import android.view.View;

import o.Store;
import o.StoreAdapter;

public final class PaymentOptionAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private StoreAdapter f$0;
    private Store f$1;

    public PaymentOptionAdapter$$ExternalSyntheticLambda0(StoreAdapter storeAdapter, Store store) {
        this.f$0 = storeAdapter;
        this.f$1 = store;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.listener.onStoreSelected(this.f$1);
    }
}
