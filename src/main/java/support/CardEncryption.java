package support;

import java.io.Serializable;

/** The encrypted track data of a card read, with the key serial number it was encrypted under. */
public class CardEncryption implements Serializable {

    public final String ksn;
    public final String encryptedData;

    public CardEncryption(String ksn, String encryptedData) {
        this.ksn = ksn;
        this.encryptedData = encryptedData;
    }
}
