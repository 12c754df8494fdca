package support;

import android.content.Context;

import com.model.ixvaza.model.MaterialLoginData;

/**
 * What the document step's two presenters share: the screen they drive, going back (the operation is
 * given up and the login data goes back with it), and the request that sends the operation with the
 * document, which throws: nothing gives its endpoint or fields.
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
        send(force, document);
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

    private void send(boolean force, String document) {
        throw new IllegalStateException(getClass().getSimpleName()
                + ": the request that sent the operation with the card holder's document is lost in the first commit");
    }
}
