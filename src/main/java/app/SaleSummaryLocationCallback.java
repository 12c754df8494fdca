/*
 * Captures a sale-summary fragment and the login, cart, payment-method and extra-data values it
 * needs. Once a location becomes available, it hands all of them on together.
 */
package app;

import android.location.Location;

import checkout.saleSummary.SaleSummaryFragment;

import com.telvavel.ixvaza.serializers.dataserializers.ExtraDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.MaterialPaymentMethodSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer;
import com.model.ixvaza.model.MaterialLoginData;

import kotlin.jvm.functions.Function1;

public final class SaleSummaryLocationCallback implements Function1 {
    private SaleSummaryFragment fragment;
    private MaterialLoginData loginData;
    private PaymentCartSerializer cartSerializer;
    private MaterialPaymentMethodSerializer paymentMethodSerializer;
    private ExtraDataSerializer extraDataSerializer;

    @Override
    public final java.lang.Object invoke(java.lang.Object location) {
        fragment.submitPayment((Location) location, loginData, cartSerializer, paymentMethodSerializer, extraDataSerializer);
        return null;
    }

    public SaleSummaryLocationCallback(SaleSummaryFragment fragment, MaterialLoginData loginData, PaymentCartSerializer cartSerializer, MaterialPaymentMethodSerializer paymentMethodSerializer, ExtraDataSerializer extraDataSerializer) {
        this.fragment = fragment;
        this.loginData = loginData;
        this.cartSerializer = cartSerializer;
        this.paymentMethodSerializer = paymentMethodSerializer;
        this.extraDataSerializer = extraDataSerializer;
    }
}
