/*
 * Adapts a ClickAction to Android's View.OnClickListener, so each tap on a view using this
 * listener runs the action given at construction.
 */
package checkout.Readers.paymentTypeOptions.view;

import android.view.View;

import core.ClickAction;

public final class PaymentTypeOptionsClickListener implements View.OnClickListener{

    private ClickAction action;

    public PaymentTypeOptionsClickListener(ClickAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ClickAction.perform(action);
    }
}
