package checkout.paymentOptions;

import android.view.View;

import support.PaymentOption;
import support.PaymentOptionPresenter;

/**
 * Forwards a click on a payment option row to the presenter's listener with the option bound at
 * construction.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    private PaymentOptionPresenter presenter;
    private PaymentOption option;

    public PaymentOptionClickListener(PaymentOptionPresenter presenter, PaymentOption option) {
        this.presenter = presenter;
        this.option = option;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.listener.onOptionSelected(this.option);
    }
}
