package o;

import support.CardData;
import support.ReaderData;

/**
 * The reversal of a card operation (refund or annulment) as its flow hands it the card read through
 * a reader.
 */
public interface OperationHandlers {

    interface RefundHandler {
        void process(CardData refundContext, ReaderData refundData, OnlineFlow.Presenter.Callback listener);
    }
}
