/*
 * Immutable holder for the texts, color and image URL shown on the signature screen, read by the
 * presenter through getters to fill the view and toolbar title. It implements Serializable, and
 * every field is a String or int, so it serializes without extra handling.
 */
package signature;

import java.io.Serializable;

public class MaterialSignatureViewData implements Serializable {
    private final String amountText;
    /**
     * Passed alongside amountText to the view's setAmountText.
     */
    private final int amountTextColor;
    private final String cardNumber;
    private final String holderName;
    private final String paymentDetails;
    private final String paymentMethodImageUrl;
    private final String terms;
    private final String title;

    public MaterialSignatureViewData(String title, String amountText, String holderName,
                                     String terms, String paymentMethodImageUrl, String cardNumber,
                                     String paymentDetails, int amountTextColor) {
        this.title = title;
        this.amountText = amountText;
        this.holderName = holderName;
        this.terms = terms;
        // An empty URL is stored as null, so readers such as retrieveData only ever see null or a
        // non-empty value.
        this.paymentMethodImageUrl =
                paymentMethodImageUrl == null || paymentMethodImageUrl.isEmpty() ? null : paymentMethodImageUrl;
        this.cardNumber = cardNumber;
        this.paymentDetails = paymentDetails;
        this.amountTextColor = amountTextColor;
    }

    public String getTitle() {
        return title;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getPaymentHolderName() {
        return holderName;
    }

    public String getTerms() {
        return terms;
    }

    public String getPaymentMethodImageUrl() {
        return paymentMethodImageUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public int getAmountTextColor() {
        return amountTextColor;
    }
}
