package com.ixvaza.payment.utils;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixvaza.model.HistoryOperation;

import o.ReaderSettings2;
import repositories.TransactionsRepository;
import repositories.TransactionsRepositoryApi;

/**
 * Annuls an operation of the history that was paid in cash (no card to read) for the logged-in user,
 * through the transactions repository's annulation request, and tells the caller how it ended.
 */
public class CardRefundProcessor {

    public interface CardRefundProcessorResponse {
        void onSuccess(HistoryOperation operation, String s, String s1);

        void onFailed(String s);

        void onUnauthorized();

        void onFailure();

        void onOnlineDenied(String s, String s1);
    }

    public static void makeCashAnnulation(ReaderSettings2 user, final HistoryOperation operation, Context context,
                                          final CardRefundProcessorResponse response) {
        new TransactionsRepositoryApi(context).makeCashAnnulation(user, operation, new TransactionsRepository.CashAnnulmentCallback() {
            @Override
            public void onSuccess(JsonObject responseBody) {
                response.onSuccess(operation, null, null);
            }

            @Override
            public void onError(String message) {
                response.onFailed(message);
            }

            @Override
            public void onSessionExpired(String error) {
                response.onUnauthorized();
            }
        });
    }
}
