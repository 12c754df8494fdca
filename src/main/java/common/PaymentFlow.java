package common;

import com.google.gson.JsonObject;

import o.CodeBuilder;

/**
 * The answers of a card operation sent to the payments backend (a manually keyed sale, refund or
 * annulment): its start and end, the approval with the server's answer and its response code, a
 * failure, a rejection (error 723 comes with a message, 789 without), an expired session (HTTP 401),
 * status texts and details.
 */
public interface PaymentFlow {

    interface Callbacks {

        interface AuthorizationListener {
            void onStarted();

            void onSuccess(JsonObject result, CodeBuilder details);

            void onError(String message, CodeBuilder details);

            void onRejectedWithMessage(String message);

            void onRejected();

            void onUnauthorized();

            void onStatus(String message);

            void onDetails(String first, String second);

            void onCompleted();
        }
    }
}
