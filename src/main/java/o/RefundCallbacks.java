/*
 * Forwards each presenter callback to the owning refund flow: result intents go to
 * handleIntentLater with a 2400 argument, messages and card events pass straight through, and a
 * cancel clears the flow's session.
 */
package o;

import android.content.Intent;

final class RefundCallbacks implements OnlineFlow.Presenter.Callback {
    private RefundFlow flow;

    RefundCallbacks(RefundFlow flow) {
        this.flow = flow;
    }

    @Override
    public void handleResultIntent(Intent intent) {
        flow.handleIntentLater(intent, 2400);
    }

    @Override
    public void onMessage(String msg, CardRequest paymentRequest) {
        flow.onMessage(msg, paymentRequest);
    }

    @Override
    public void onCancel() {
        flow.clearSession();
    }

    @Override
    public void onEvent(String event, support.CardData readCardInformation) {
        flow.onCardEvent(event, readCardInformation);
    }
}
