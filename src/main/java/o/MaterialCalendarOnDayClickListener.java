/*
 * Manages a builder of key entries, where each entry has an int id, a status and a prefix type.
 * Adding a key spec generates key data, picks a random id that no entry uses yet, and appends the
 * entry as ENABLED. Setting the primary key requires an existing ENABLED entry with that id.
 * JCERSAPublicKey builds the result from the builder. Every method is synchronized on this
 * instance, so adding keys and choosing the primary cannot interleave.
 */
package o;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Random;

public final class MaterialCalendarOnDayClickListener {
    /**
     * The shared builder that each method reads or changes; this class does not copy it when it is
     * passed in.
     */
    private final CancelOperationRequest.CipherOutputStream createTranslationAppearAnimator_4;

    public MaterialCalendarOnDayClickListener(CancelOperationRequest.CipherOutputStream builder) {
        this.createTranslationAppearAnimator_4 = builder;
    }

    /**
     * Builds the current entries and hands them to flatMapSingle, so entries added afterwards do
     * not affect the result.
     */
    public final synchronized flatMapSingle JCERSAPublicKey() throws GeneralSecurityException {
        return flatMapSingle.CipherOutputStream((CancelOperationRequest) this.createTranslationAppearAnimator_4.createTranslationAppearAnimator());
    }

    /**
     * Adds the key spec taken from entry.addByteArrays and returns this for chaining, dropping the
     * new key id.
     */
    public final synchronized MaterialCalendarOnDayClickListener createTranslationAppearAnimator(userIdentification entry) throws GeneralSecurityException {
        createTranslationAppearAnimator(entry.addByteArrays);
        return this;
    }

    @Deprecated
    private synchronized int createTranslationAppearAnimator(ObservableToListSingle keySpec) throws GeneralSecurityException {
        CancelOperationRequest.createTranslationAppearAnimator key;
        key = isValidPerfMetric(keySpec);
        this.createTranslationAppearAnimator_4.isValidPerfMetric(key);
        return key.keyId_;
    }

    /**
     * Scans the entries in index order and acts on the first one whose id matches. It throws if no
     * entry matches, or if the match is not ENABLED, which includes a status number with no known
     * constant.
     */
    public final synchronized MaterialCalendarOnDayClickListener createTranslationAppearAnimator(int i) throws GeneralSecurityException {
        int index = 0;
        while (true) {
            if (index >= this.createTranslationAppearAnimator_4.addByteArrays()) {
                throw new GeneralSecurityException("key not found: " + i);
            }
            CancelOperationRequest.createTranslationAppearAnimator key = this.createTranslationAppearAnimator_4.addByteArrays(index);
            if (key.keyId_ == i) {
                FlowableCollectSingle status = FlowableCollectSingle.forNumber(key.status_);
                if (status == null) {
                    status = FlowableCollectSingle.UNRECOGNIZED;
                }
                if (!status.equals(FlowableCollectSingle.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + i);
                }
                this.createTranslationAppearAnimator_4.isValidPerfMetric(i);
                return this;
            } else {
                index++;
            }
        }
    }

    private synchronized CancelOperationRequest.createTranslationAppearAnimator isValidPerfMetric(ObservableToListSingle keySpec) throws GeneralSecurityException {
        // Key material comes from the spec; the id comes from isValidPerfMetric, which avoids ids
        // already in the builder.
        toIntegerArray keyData = RFC3211WrapEngine.CipherOutputStream(keySpec);
        int keyId = isValidPerfMetric();
        getPadBits prefixType = getPadBits.forNumber(keySpec.outputPrefixType_);
        // A prefix number with no matching constant becomes UNRECOGNIZED and is stored as is; only
        // UNKNOWN_PREFIX is replaced below.
        if (prefixType == null) {
            prefixType = getPadBits.UNRECOGNIZED;
        }
        // An unknown prefix type falls back to TINK.
        if (prefixType == getPadBits.UNKNOWN_PREFIX) {
            prefixType = getPadBits.TINK;
        }
        // Every new entry is ENABLED, so the primary setter can select it straight away.
        return (CancelOperationRequest.createTranslationAppearAnimator) CancelOperationRequest.createTranslationAppearAnimator.CipherOutputStream().CipherOutputStream(keyData).createTranslationAppearAnimator(keyId).createTranslationAppearAnimator(FlowableCollectSingle.ENABLED).JCERSAPublicKey(prefixType).createTranslationAppearAnimator();
    }

    /**
     * Returns true if any entry in the builder already uses id i.
     */
    private synchronized boolean JCERSAPublicKey(int i) {
        boolean found;
        Iterator<CancelOperationRequest.createTranslationAppearAnimator> iterator = this.createTranslationAppearAnimator_4.JCERSAPublicKey().iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next().keyId_ == i) {
                    found = true;
                    break;
                }
            } else {
                found = false;
                break;
            }
        }
        return found;
    }

    /**
     * Draws again as long as the id is taken, so the result never clashes with an existing entry.
     * The number of tries is not bounded.
     */
    private synchronized int isValidPerfMetric() {
        int keyId;
        keyId = CipherOutputStream();
        while (JCERSAPublicKey(keyId)) {
            keyId = CipherOutputStream();
        }
        return keyId;
    }

    // Random non-zero positive 31-bit id.
    private static int CipherOutputStream() {
        Random secureRandom = new SecureRandom();
        int i = 0;
        byte[] bytes = new byte[4];
        while (i == 0) {
            secureRandom.nextBytes(bytes);
            // Masking the first byte with 0x7F clears the sign bit, so the result lies in
            // 1..2147483647. Example: bytes FF 00 00 01 give 0x7F000001, which is 2130706433.
            // All-zero bytes give 0, which makes the loop draw again.
            i = (bytes[0] & Byte.MAX_VALUE) << 24;
            i |= (bytes[1] & 0xff) << 16;
            i |= (bytes[2] & 0xff) << 8;
            i = i | (bytes[3] & 0xff);
        }
        return i;
    }
}
