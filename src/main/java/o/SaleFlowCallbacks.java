/*
 * Relays card-flow events to a sale presenter by translating each callback of the card flow
 * contract into a single call on the presenter, so the card flow never talks to the presenter's
 * methods directly.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import support.CardData;

final class SaleFlowCallbacks implements CardFlow.Contract.Callback {

    private SaleFlowPresenter presenter;

    SaleFlowCallbacks(SaleFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRejected(String malUser, CardData data) {
        presenter.handleCardRead(malUser, data);
    }

    @Override
    public void onPaymentSent(CardData data, CodeBuilder request) {
        // The card data is not used here; only the request reaches the presenter's card-request
        // handler.
        presenter.getCardRequestHandler().handle(request);
    }

    @Override
    public void onError(String malUser, CodeBuilder request) {
        presenter.handleCardRequestMessage(malUser, request);
    }

    @Override
    public void onFailure(String message) {
        presenter.showMessage(message);
    }

    @Override
    public void onCancel() {
        // A cancel is routed through the same path as an expired session.
        presenter.handleExpiredSession();
    }

    @Override
    public void finishWithResult(Intent intent) {
        // The intent is launched for a result with request code 100.
        presenter.navigateForResult(intent, 100);
    }

    @Override
    public void navigateTo(PaymentScreen emvValue, Bundle metadata) {
        presenter.handleEmvValue(emvValue, metadata);
    }

    @Override
    public void showMessage(String message, String statusMessage) {
        presenter.showStatus(message, statusMessage);
    }
}
