package o;

import android.os.Bundle;

import support.CardData;
import support.ReaderData;

/**
 * A card payment's processor as its flow calls it: the card read through a reader is sent with the
 * payment option the user chose (asked for when the server offers several), sent again when the
 * user goes on with a duplicate, and completed once the card has its decision.
 */
public interface PaymentContract {

    interface Processor {
        void onCardRead(CardData cardData, ReaderData readerData, CardFlow.Contract.Callback callback);

        void sendWithExtraData(CardFlow.Contract.Callback callback);

        void restoreFromBundle(CardFlow.Contract.Callback callback, Bundle args);

        void completeOperation(boolean approved, CardData cardData, String message, CardFlow.Contract.Listener listener);
    }
}
