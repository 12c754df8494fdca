/*
 * Serializable, immutable terminal setup that groups an EMV configuration, an NFC configuration
 * and a PIN encryption algorithm. It supplies value-style toString, hashCode and equals over those
 * three fields, all in the order EMV, NFC, PIN.
 */
package o;

import com.ixvaza.cps.model.model.reader.config.PinEncryptionAlgorithm;
import java.io.Serializable;

public final class TerminalConfiguration implements Serializable {
    public final PinEncryptionAlgorithm pinEncryptionAlgorithm;
    public final EmvConfiguration emvConfiguration;
    public final NfcConfiguration nfcConfiguration;

    /**
     * The parameter order differs from the field declaration order, so take care when adding
     * arguments.
     */
    public TerminalConfiguration(EmvConfiguration emvConfiguration, NfcConfiguration nfcConfiguration, PinEncryptionAlgorithm pinEncryptionAlgorithm) {
        this.emvConfiguration = emvConfiguration;
        this.nfcConfiguration = nfcConfiguration;
        this.pinEncryptionAlgorithm = pinEncryptionAlgorithm;
    }

    public final String toString() {
        EmvConfiguration emvConfiguration = this.emvConfiguration;
        NfcConfiguration nfcConfiguration = this.nfcConfiguration;
        PinEncryptionAlgorithm pinEncryptionAlgorithm = this.pinEncryptionAlgorithm;
        StringBuilder sb = new StringBuilder();
        sb.append("TerminalConfiguration(emvConfiguration=");
        sb.append(emvConfiguration);
        sb.append(", nfcConfiguration=");
        sb.append(nfcConfiguration);
        sb.append(", pinEncryptionAlgorithm=");
        sb.append(pinEncryptionAlgorithm);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // Every field is dereferenced here, so hashing requires all three to be non-null. The
        // fields are combined as (emv * 31 + nfc) * 31 + pin.
        return (((this.emvConfiguration.hashCode() * 31) + this.nfcConfiguration.hashCode()) * 31) + this.pinEncryptionAlgorithm.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalConfiguration)) {
            return false;
        }
        TerminalConfiguration terminalConfiguration = (TerminalConfiguration) obj;
        // The EMV and NFC configurations are compared with areEqual, while the PIN algorithm is
        // compared by reference.
        if (RuntimeChecks.areEqual(this.emvConfiguration, terminalConfiguration.emvConfiguration)) {
            return RuntimeChecks.areEqual(this.nfcConfiguration, terminalConfiguration.nfcConfiguration) && this.pinEncryptionAlgorithm == terminalConfiguration.pinEncryptionAlgorithm;
        }
        return false;
    }
}
