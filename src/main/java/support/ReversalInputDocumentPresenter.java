package support;

import android.content.Context;

import com.ixvaza.model.HistoryOperation;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

/**
 * The document step of a card refund or annulment of a past operation.
 */
public final class ReversalInputDocumentPresenter extends InputDocumentPresenter {
    private static final long serialVersionUID = 1L;

    private final MaterialMoney amount;
    private final HistoryOperation operation;
    private final boolean isAnnulment;

    public ReversalInputDocumentPresenter(MaterialMoney amount, HistoryOperation operation, MaterialLoginData loginData,
                                          CardData cardData, Context context, ReaderData readerData, boolean isAnnulment,
                                          InputDocumentContract.DocumentView view) {
        super(loginData, cardData, readerData, context, view);
        this.amount = amount;
        this.operation = operation;
        this.isAnnulment = isAnnulment;
    }
}
