package checkout.paymentOptions;

import android.view.View;

import o.Store;
import o.StoreAdapter;

/**
 * Forwards a click on a payment option row to the presenter's listener with the option bound at
 * construction.
 */
public final class PaymentOptionAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private StoreAdapter presenter;
    private Store option;

    public PaymentOptionAdapter$$ExternalSyntheticLambda0(StoreAdapter presenter, Store option) {
        this.presenter = presenter;
        this.option = option;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.listener.onStoreSelected(this.option);
    }
}
