/*
 * Envelope encryption over two primitives. Each encrypt makes a fresh key from the template and
 * wraps it with keyCipher, then encrypts the payload with a primitive built from that key. The
 * output is a 4-byte length prefix, the wrapped key and the payload. decrypt reads that layout
 * back, unwraps the key, rebuilds the primitive and decrypts the payload.
 */
package o;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class CertPathValidatorException implements AesCtrKeyType {
    /**
     * Used as the associated data for key wrapping, so only the payload is bound to the caller's
     * associated data.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];
    private final ObservableToListSingle keyTemplate;
    private final AesCtrKeyType keyCipher;

    public CertPathValidatorException(ObservableToListSingle delayErrorsOptions, AesCtrKeyType ht) {
        this.keyTemplate = delayErrorsOptions;
        this.keyCipher = ht;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // A new key per call, so two encryptions of the same plaintext use different keys.
        byte[] keyBytes = RFC3211WrapEngine.newKey(this.keyTemplate).toByteArray();
        byte[] encryptedKey = this.keyCipher.encrypt(keyBytes, EMPTY_BYTES);
        // Size example: a 48-byte wrapped key and a 100-byte payload give 4 + 48 + 100 = 152
        // bytes, with the big-endian prefix 0x00000030.
        byte[] payload = ((AesCtrKeyType) RFC3211WrapEngine.getPrimitive(this.keyTemplate.typeUrl_, keyBytes, AesCtrKeyType.class)).encrypt(plaintext, associatedData);
        // Layout: key length, encrypted key, encrypted payload
        return ByteBuffer.allocate(encryptedKey.length + 4 + payload.length).putInt(encryptedKey.length).put(encryptedKey).put(payload).array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            int keyLength = buffer.getInt();
            // The length must be positive and fit after the 4-byte prefix; a 20-byte input allows
            // at most 16, which leaves an empty payload.
            if (keyLength <= 0 || keyLength > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedKey = new byte[keyLength];
            buffer.get(encryptedKey, 0, keyLength);
            byte[] payload = new byte[buffer.remaining()];
            buffer.get(payload, 0, buffer.remaining());
            return ((AesCtrKeyType) RFC3211WrapEngine.getPrimitive(this.keyTemplate.typeUrl_, this.keyCipher.decrypt(encryptedKey, EMPTY_BYTES), AesCtrKeyType.class)).decrypt(payload, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
