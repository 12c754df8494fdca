package support;

import android.content.Context;
import android.location.Location;

import com.ixvaza.model.HistoryOperation;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.ExtraDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentReaderDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;

import java.util.HashMap;

import common.OperationDataSerializer;
import o.PaymentApi;

/**
 * The document step of a card refund or annulment of a past operation: the card reversal's request,
 * with the document's data in the form map that the reversal without a document sends empty.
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

    @Override
    void send(Location location, boolean force, String document, String ticket) {
        PaymentInterface service = ApiClientModule.getServiceGenerator().createService(PaymentInterface.class);
        HashMap<String, String> user = new PaymentUserDataSerializer(loginData, location).serialize();
        HashMap<String, String> card = new PaymentCardDataSerializer(cardData, loginData).serialize();
        HashMap<String, String> transaction = new OperationDataSerializer(loginData, operation, amount).serialize();
        HashMap<String, String> reader = new PaymentReaderDataSerializer(readerData,
                loginData.readerSettings.getRequiresSignature() && readerData.signatureCapable).serialize();
        HashMap<String, String> extraData = new ExtraDataSerializer(null, null, force, ticket, document, null).serialize();
        (isAnnulment ? service.makeAnnulment(user, card, transaction, reader, extraData)
                : service.makeRefund(user, card, transaction, reader, extraData))
                .enqueue(PaymentApi.paymentCallback(context, answer()));
    }
}
