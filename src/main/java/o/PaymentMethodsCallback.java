/*
 * Receives the outcome of the payment-methods call and forwards each case to the listener of the
 * PaymentMethodsRequest it was built with, reaching that listener through
 * PaymentMethodsRequest.getListener.
 */
package o;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

final class PaymentMethodsCallback extends LegacyApiCallback<ArrayList<PaymentMethodItem>> {
    private PaymentMethodsRequest r;

    PaymentMethodsCallback(PaymentMethodsRequest paymentMethodsRequest, Resources resources) {
        super(resources);
        this.r = paymentMethodsRequest;
    }

    @Override
    public final void onSuccess(ArrayList<PaymentMethodItem> arrayList) {
        // Only the first item's image is requested, so an empty list skips the load but still
        // reaches the listener.
        if (!arrayList.isEmpty()) {
            Picasso.get().load(((PaymentMethodItem) arrayList.get(0)).imageUrl);
        }
        PaymentMethodsRequest.getListener(this.r).onPaymentMethods(arrayList);
    }

    @Override
    public final void onError(String str) {
        PaymentMethodsRequest.getListener(this.r).onError(str);
    }

    @Override
    public final void onExpiredSession(String str) {
        // The message is dropped because onSessionExpired takes no argument.
        PaymentMethodsRequest.getListener(this.r).onSessionExpired();
    }
}
