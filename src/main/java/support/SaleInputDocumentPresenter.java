package support;

import android.content.Context;
import android.location.Location;

import com.ixvaza.config.SDKFlavorConstants;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.telvavel.ixvaza.serializers.dataserializers.ExtraDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.MaterialPaymentMethodSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentReaderDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;

import o.BaseFacturator;
import o.MoneyConverter2;
import o.PaymentApi;
import o.Store;

/**
 * The document step of a card sale: the sale's cart, payment method and option go with the card
 * read and the document, in the card payment's request. The step is handed no facturator, so the
 * cart's amounts are the base facturator's (no tip or cashback).
 */
public final class SaleInputDocumentPresenter extends InputDocumentPresenter {
    private static final long serialVersionUID = 1L;

    private final MaterialSaleCart saleCart;
    private final PaymentMethod paymentMethod;
    private final Store paymentOption;
    private final boolean sendReceipt;
    private final String sdkExternalReference;

    public SaleInputDocumentPresenter(MaterialSaleCart saleCart, MaterialLoginData loginData, PaymentMethod paymentMethod,
                                      CardData cardData, Store paymentOption, Context context, ReaderData readerData,
                                      boolean sendReceipt, InputDocumentContract.DocumentView view,
                                      String sdkExternalReference) {
        super(loginData, cardData, readerData, context, view);
        this.saleCart = saleCart;
        this.paymentMethod = paymentMethod;
        this.paymentOption = paymentOption;
        this.sendReceipt = sendReceipt;
        this.sdkExternalReference = sdkExternalReference;
    }

    @Override
    void send(Location location, boolean force, String document, String ticket) {
        PaymentApi.sendPayment(
                new PaymentUserDataSerializer(loginData, location),
                new PaymentCardDataSerializer(cardData, loginData),
                new PaymentCartSerializer(MoneyConverter2.Companion.fromRounder(SDKFlavorConstants.MONEY_ROUNDER),
                        saleCart, loginData, new BaseFacturator(loginData.currencyConfig), false),
                new PaymentReaderDataSerializer(readerData,
                        loginData.readerSettings.getRequiresSignature() && readerData.signatureCapable),
                new MaterialPaymentMethodSerializer(paymentOption),
                new ExtraDataSerializer(null, null, force, ticket, document, null, sdkExternalReference),
                context,
                answer());
    }
}
