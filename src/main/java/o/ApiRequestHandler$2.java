package o;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixvaza.api.LegacyApiCallback;

import common.PaymentFlow;

/**
 * The answer of a card reversal request (refund or annulment with the card) handed to its listener:
 * the server's answer, an expired session (HTTP 401) or the error message. The server's answer for the
 * card is read with keys that the tree hides, so none goes with it here.
 */
public final class ApiRequestHandler$2 extends LegacyApiCallback<JsonObject> {
    private final PaymentFlow.Callbacks.AuthorizationListener listener;

    public ApiRequestHandler$2(PaymentFlow.Callbacks.AuthorizationListener listener, Context context) {
        super(context.getResources());
        this.listener = listener;
    }

    @Override
    public void onSuccess(JsonObject response) {
        listener.onSuccess(response, null);
    }

    @Override
    public void onExpiredSession(String error) {
        listener.onUnauthorized();
    }

    @Override
    public void onError(String error) {
        listener.onError(error, null);
    }
}
