package o;

import android.content.Intent;

import support.CardData;

/**
 * A card reversal's online step as its flow hears it (RefundFlow through RefundCallbacks): the
 * result screen to open, the server's message with what it asks the card, the end of the request,
 * and a failure with the card read it was about.
 */
public interface OnlineFlow {

    interface Presenter {

        interface Callback {
            void handleResultIntent(Intent intent);

            void onMessage(String msg, CardRequest request);

            void onCancel();

            void onEvent(String event, CardData readCardInformation);
        }
    }
}
