package support;

import android.content.Context;

import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import o.Store;

/**
 * The document step of a card sale: the sale's cart, payment method and option go with the card
 * read and the document.
 */
public final class SaleInputDocumentPresenter extends InputDocumentPresenter {
    private static final long serialVersionUID = 1L;

    private final MaterialSaleCart saleCart;
    private final PaymentMethod paymentMethod;
    private final Store paymentOption;
    private final boolean sendReceipt;
    private final String sdkExternalReference;

    public SaleInputDocumentPresenter(MaterialSaleCart saleCart, MaterialLoginData loginData, PaymentMethod paymentMethod,
                                      CardData cardData, Store paymentOption, Context context, ReaderData readerData,
                                      boolean sendReceipt, InputDocumentContract.DocumentView view,
                                      String sdkExternalReference) {
        super(loginData, cardData, readerData, context, view);
        this.saleCart = saleCart;
        this.paymentMethod = paymentMethod;
        this.paymentOption = paymentOption;
        this.sendReceipt = sendReceipt;
        this.sdkExternalReference = sdkExternalReference;
    }
}
