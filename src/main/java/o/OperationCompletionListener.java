package o;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/**
 * The completion of a card payment: once the server has it, an approved operation goes on to its
 * result screen (the intent that PaymentProcessor builds), a declined one ends with its message.
 */
final class OperationCompletionListener implements PaymentApi.Listeners.CompletionListener {
    private final CardFlow.Contract.Listener listener;
    private final boolean approved;
    private final Function0<Intent> resultIntent;
    private final String message;

    OperationCompletionListener(CardFlow.Contract.Listener listener, boolean approved, Function0<Intent> resultIntent,
                                String message) {
        this.listener = listener;
        this.approved = approved;
        this.resultIntent = resultIntent;
        this.message = message;
    }

    @Override
    public void onCompleted() {
        if (approved) {
            listener.onResultIntent(resultIntent.invoke());
        } else {
            listener.onError(message);
        }
    }

    @Override
    public void onError(String message) {
        listener.onError(message);
    }

    @Override
    public void onSessionExpired() {
        listener.onSessionExpired();
    }
}
