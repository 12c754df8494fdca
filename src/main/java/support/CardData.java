package support;

import common.EmvApplication;
import common.SensitiveValue;

import java.io.Serializable;

/** A card as the reader read it: how it was read, its masked number, holder, expiry and brand. */
public class CardData implements Serializable {

    public final String mode;
    public final String cardNumber;
    public final String holderName;
    public final String expirationDate;
    public final String cardBrand;
    public final CardEncryption encryption;
    public String securityCode;
    public String transactionType;
    public boolean isFallback;
    public SensitiveValue trackData;
    public SensitiveValue cardHolderData = new SensitiveValue(null, null, null, null);
    public EmvApplication emvApplication = new EmvApplication(null, false, "");
    /** The PIN block of an online PIN, with its key serial number; null when no PIN was asked online. */
    public SensitiveValue pinData;
    /** The read's status as the reader reported it, when it reported one. */
    public String status;

    public CardData(String mode, String cardNumber, String holderName, String expirationDate, String cardBrand,
            CardEncryption encryption) {
        this.mode = mode;
        this.cardNumber = cardNumber;
        this.holderName = holderName;
        this.expirationDate = expirationDate;
        this.cardBrand = cardBrand;
        this.encryption = encryption;
    }

    /** What a completed operation reports of the card (CompleteOperationSerializer): its EMV application's data. */
    public EmvApplication getDetails() {
        return emvApplication;
    }
}
