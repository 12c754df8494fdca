/*
 * RecyclerView view holder that looks up the payment-options text view in its item view once, at
 * construction. It keeps that view in optionText so binding needs no further lookups.
 */
package o;

import android.view.View;
import android.widget.TextView;

public final class PaymentOptionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    final TextView optionText;

    public PaymentOptionHolder(View view) {
        super(view);
        accessgetQposModuleFactoryp.addByteArrays(view, "");
        View findViewById = view.findViewById(com.ixvaza.mpossdk.R.id.tv_paymentOptionsText);
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(findViewById, "");
        this.optionText = (TextView) findViewById;
    }
}
