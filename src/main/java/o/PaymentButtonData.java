/*
 * Holds the url, name, amount and optional shareable message of a payment button as final fields
 * compared by value. The constructor requires the first three to be non-null while
 * shareableMessage may be null, and toString, hashCode and equals all accept that null.
 */
package o;

public final class PaymentButtonData {
    public final String amount;
    public final String name;
    public final String shareableMessage;
    public final String url;

    /**
     * Parameters come in url, name, amount, message order, which differs from the order the fields
     * are declared in.
     */
    public PaymentButtonData(String url, String name, String amount, String shareableMessage) {
        Checks.checkParameter(url, "");
        Checks.checkParameter(name, "");
        Checks.checkParameter(amount, "");
        this.url = url;
        this.name = name;
        this.amount = amount;
        // Not checked, so a null message is allowed.
        this.shareableMessage = shareableMessage;
    }

    @Override
    public final String toString() {
        // Prints a null message as the text null.
        String str = this.url;
        String str2 = this.name;
        String str3 = this.amount;
        String str4 = this.shareableMessage;
        StringBuilder stringBuilder = new StringBuilder("PaymentButtonData(url=");
        stringBuilder.append(str);
        stringBuilder.append(", name=");
        stringBuilder.append(str2);
        stringBuilder.append(", amount=");
        stringBuilder.append(str3);
        stringBuilder.append(", shareableMessage=");
        stringBuilder.append(str4);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds url, name, amount and then message with multiplier 31, and a null message adds 0.
        int hashCode = ((this.url.hashCode() * 31) + this.name.hashCode()) * 31;
        String str = this.shareableMessage;
        return ((hashCode + this.amount.hashCode()) * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentButtonData)) {
            return false;
        }
        PaymentButtonData paymentButtonData = (PaymentButtonData) obj;
        // Fields are compared in the same order hashCode folds them, and all four take part in
        // both methods, so equal objects also hash alike.
        if (!Checks.areEqual(this.url, paymentButtonData.url)) {
            return false;
        }
        if (!Checks.areEqual(this.name, paymentButtonData.name)) {
            return false;
        }
        if (!Checks.areEqual(this.amount, paymentButtonData.amount)) {
            return false;
        }
        return Checks.areEqual(this.shareableMessage, paymentButtonData.shareableMessage);
    }
}
