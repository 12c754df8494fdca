package o;

import android.content.Intent;
import android.os.Bundle;

import support.CardData;

/**
 * The card payment's contract between its processor (PaymentProcessor) and the flow that drives the
 * reader (SaleFlowPresenter through SaleFlowCallbacks): the processor reports each answer of the
 * backend through Callback, and a completed operation through Listener.
 */
public interface CardFlow {

    interface Contract {

        interface Callback {
            /** The payment went online: the server's answer for the card (its response TLVs). */
            void onPaymentSent(CardData cardData, CodeBuilder response);

            void onError(String message, CodeBuilder response);

            void onFailure(String message);

            /** The session expired (HTTP 401). */
            void onCancel();

            void finishWithResult(Intent intent);

            void showMessage(String title, String message);

            void onRejected(String message, CardData cardData);

            /** The payment needs a screen of the card flow (the payment option choice). */
            void navigateTo(PaymentScreen screen, Bundle data);
        }

        interface Listener {
            void onResultIntent(Intent intent);

            void onError(String message);

            void onSessionExpired();
        }
    }
}
