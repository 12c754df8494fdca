package checkout.Readers.paymentTypeOptions.view;

import android.view.View;

import common.PaymentTypeOptionsNormalViewHolder;

public final class PaymentTypeOptionsNormalViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private PaymentTypeOptionsNormalViewHolder f$0;

    public PaymentTypeOptionsNormalViewHolder$$ExternalSyntheticLambda0(PaymentTypeOptionsNormalViewHolder paymentTypeOptionsNormalViewHolder) {
        this.f$0 = paymentTypeOptionsNormalViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PaymentTypeOptionsNormalViewHolder.notifyCallback(this.f$0);
    }
}
