package o;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixvaza.api.LegacyApiCallback;
import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.DataSerializer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The legacy card payment's two requests: the payment itself, with the user, card, cart, reader,
 * payment option and extra data as one form (payments/makePayment.json), and the completion that
 * tells the server whether the card approved the operation (payments/operationCompletion.json).
 * The answers reach the listeners as LegacyApiCallback maps them: a success, an expired session
 * (HTTP 401) or an error with the server's message.
 */
public final class PaymentApi {

    private PaymentApi() {
    }

    public static void sendPayment(DataSerializer user, DataSerializer card, DataSerializer cart,
                                   DataSerializer reader, DataSerializer paymentOption, DataSerializer extraData,
                                   Context context, final Listeners.PaymentListener listener) {
        service().makePayment(user.serialize(), card.serialize(), paymentOption.serialize(), cart.serialize(),
                        reader.serialize(), serialize(extraData))
                .enqueue(paymentCallback(context, listener));
    }

    /** Hands the answer of a card operation's request to the payment's listener. */
    public static LegacyApiCallback<JsonObject> paymentCallback(Context context, final Listeners.PaymentListener listener) {
        return new LegacyApiCallback<JsonObject>(context.getResources()) {
            @Override
            public void onSuccess(JsonObject response) {
                // The server's answer for the card is read by the card flow with keys the
                // tree hides, so none goes with it here.
                listener.onPaymentSucceeded(response, null);
            }

            @Override
            public void onExpiredSession(String error) {
                listener.onPaymentCancelled();
            }

            @Override
            public void onError(String error) {
                listener.onPaymentError(error, null);
            }
        };
    }

    public static void sendCompletion(DataSerializer user, DataSerializer completion, Context context,
                                      final Listeners.CompletionListener listener) {
        service().completeEmvOperation(user.serialize(), completion.serialize())
                .enqueue(new LegacyApiCallback<ResponseBody>(context.getResources()) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        listener.onCompleted();
                    }

                    @Override
                    public void onExpiredSession(String error) {
                        listener.onSessionExpired();
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    private static PaymentInterface service() {
        return ApiClientModule.getServiceGenerator().createService(PaymentInterface.class);
    }

    private static Map<String, String> serialize(DataSerializer serializer) {
        return serializer == null ? new HashMap<>() : serializer.serialize();
    }

    public interface Listeners {

        interface PaymentListener {
            void onPaymentSucceeded(JsonObject responseBody, CodeBuilder details);

            void onPaymentError(String errorMessage, CodeBuilder details);

            void onPaymentFailed(String errorMessage);

            void onPaymentPending();

            void onPaymentCancelled();

            void onTransactionLimitReached();

            void onAmountLimitReached();

            void onPaymentMessage(String reference, String message);

            void onPaymentRejected(String message);
        }

        interface CompletionListener {
            void onCompleted();

            void onError(String message);

            void onSessionExpired();
        }
    }
}
