package support;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.gson.JsonObject;
import com.ixvaza.model.Constants;
import com.ixvaza.platformservices.location.LocationProvider;
import com.model.ixvaza.model.MaterialLoginData;

import kotlin.Unit;
import o.CodeBuilder;
import o.PaymentApi;

/**
 * What the document step's two presenters share: the screen they drive, going back (the operation is
 * given up and the login data goes back with it), sending the operation with the device's location and
 * the document, and the server's answer on the screen.
 */
abstract class InputDocumentPresenter implements InputDocumentContract.DocumentPresenter {
    private static final long serialVersionUID = 1L;

    protected final MaterialLoginData loginData;
    protected final CardData cardData;
    protected final ReaderData readerData;
    protected transient InputDocumentContract.DocumentView view;
    protected transient Context context;

    InputDocumentPresenter(MaterialLoginData loginData, CardData cardData, ReaderData readerData, Context context,
                           InputDocumentContract.DocumentView view) {
        this.loginData = loginData;
        this.cardData = cardData;
        this.readerData = readerData;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void attachView(InputDocumentContract.DocumentView view) {
        this.view = view;
    }

    @Override
    public final void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public final void submitDocument(boolean force, String code, String document, String ticket, Object address) {
        if (code != null && !code.isEmpty()) {
            cardData.securityCode = code;
        }
        view.showLoading();
        ServiceLocator.get(LocationProvider.class).getLocation(location -> {
            send(location, force, document, ticket);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void forceSubmitDocument(boolean force, String code, String document, String ticket, Object address) {
        submitDocument(true, code, document, ticket, address);
    }

    @Override
    public final void cancelForcedSubmission() {
        view.onRequestFailed(null);
    }

    @Override
    public final void handleBackPressed() {
        if (!view.isLoading()) {
            view.cancelWithLoginData(loginData);
        }
    }

    /** Sends the operation with the document, the ticket and whether the user goes on with a repeated one. */
    abstract void send(Location location, boolean force, String document, String ticket);

    /**
     * The server's answer on the screen, as the card payment's processor hands it on: the screen closes
     * with the operation done or with a limit reached, goes back when the session expired, and shows
     * an error or a rejection.
     */
    final PaymentApi.Listeners.PaymentListener answer() {
        return new PaymentApi.Listeners.PaymentListener() {
            @Override
            public void onPaymentSucceeded(JsonObject responseBody, CodeBuilder details) {
                view.finishWithResult(new Intent());
            }

            @Override
            public void onPaymentError(String errorMessage, CodeBuilder details) {
                view.showError(errorMessage);
            }

            @Override
            public void onPaymentFailed(String errorMessage) {
                view.showError(errorMessage);
            }

            @Override
            public void onPaymentPending() {
            }

            @Override
            public void onPaymentCancelled() {
                view.cancelWithLoginData(loginData);
            }

            @Override
            public void onTransactionLimitReached() {
                view.finishWithResult(new Intent().putExtra(Constants.KEY_LIMIT_TRANSACTIONS_REACHED, true));
            }

            @Override
            public void onAmountLimitReached() {
                view.finishWithResult(new Intent().putExtra(Constants.KEY_LIMIT_AMOUNT_REACHED, true));
            }

            @Override
            public void onPaymentMessage(String reference, String message) {
                view.onInfoMessage(message);
            }

            @Override
            public void onPaymentRejected(String message) {
                view.showError(message);
            }
        };
    }
}
