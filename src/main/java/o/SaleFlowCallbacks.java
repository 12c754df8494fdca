package o;

import android.content.Intent;
import android.os.Bundle;
import support.CardData;

final class SaleFlowCallbacks implements FlowContract.Callbacks.ListenerCallbacks {

    private SaleFlowPresenter presenter;

    SaleFlowCallbacks(SaleFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCardRead(String malUser, CardData data) {
        presenter.handleCardRead(malUser, data);
    }

    @Override
    public void onCardRequest(CardData data, CardRequest request) {
        presenter.getCardRequestHandler().handle(request);
    }

    @Override
    public void onCardRequestMessage(String malUser, CardRequest request) {
        presenter.handleCardRequestMessage(malUser, request);
    }

    @Override
    public void onMessage(String message) {
        presenter.showMessage(message);
    }

    @Override
    public void onSessionExpired() {
        presenter.handleExpiredSession();
    }

    @Override
    public void onStartForResult(Intent intent) {
        presenter.navigateForResult(intent, 100);
    }

    @Override
    public void onEmvValue(EmvValue emvValue, Bundle metadata) {
        presenter.handleEmvValue(emvValue, metadata);
    }

    @Override
    public void onStatus(String message, String statusMessage) {
        presenter.showStatus(message, statusMessage);
    }
}
