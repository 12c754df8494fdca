package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import support.CardData;

/**
 * The card sale's flow: its cart and how it is charged (the facturator), and the processor's
 * answers as SaleFlowCallbacks hands them on: the server's answer goes to the card, a rejection or
 * an error is shown, and a screen the payment needs (the payment option choice) is opened.
 */
public abstract class BaseSaleFlowPresenter extends PaymentFlow {

    protected final MaterialSaleCart saleCart;
    protected final Facturator facturator;
    private final CardRequestHandler cardRequestHandler = this::sendToCard;

    protected BaseSaleFlowPresenter(Context context, MaterialLoginData loginData, Handler handler,
                                    OnTimeoutKt.ScreenCallbacks screen, Facturator facturator, MaterialSaleCart saleCart) {
        super(context, loginData, handler, screen);
        this.facturator = facturator;
        this.saleCart = saleCart;
    }

    /** What takes the server's answer for the card. */
    interface CardRequestHandler {
        void handle(CardRequest request);
    }

    CardRequestHandler getCardRequestHandler() {
        return cardRequestHandler;
    }

    /** The server rejected the card's payment: its message is shown and the card's wait ends. */
    void handleCardRead(String message, CardData data) {
        sendToCard(null);
        showMessage(message);
    }

    void handleCardRequestMessage(String message, CardRequest request) {
        onMessage(message, request);
    }

    /** The payment needs one of the card flow's screens, with these arguments. */
    void handleEmvValue(PaymentScreen paymentScreen, Bundle arguments) {
        screen.hideLoading();
        screen.onResponse(paymentScreen, arguments);
    }
}
