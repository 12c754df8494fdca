/*
 * Manages the ChaCha20-Poly1305 AEAD key type. It creates keys of 32 random bytes at version 0 and
 * parses keys and key formats from protobuf bytes with an empty extension registry. It checks that
 * a key has version 0 and exactly 32 key bytes. It turns a key into an Aead by handing its raw
 * bytes to ChaCha20Poly1305Cipher, and it reports the key material as symmetric.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager extends KeyTypeManager {
    @Override
    public final KeyTypeManager.KeyFactory<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305Key> keyFactory() {
        return new KeyTypeManager.KeyFactory(ChaCha20Poly1305KeyFormat.class) {
            // The key format carries nothing to check.
            @Override
            public final void validateKeyFormat(MessageLite keyFormat) throws GeneralSecurityException {
            }

            @Override
            public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public final Object createKey(MessageLite keyFormat) throws GeneralSecurityException {
                // The 32 random bytes match the length that validateKey demands, and version 0
                // matches the version it accepts.
                return (ChaCha20Poly1305Key) ChaCha20Poly1305Key.newBuilder().setVersion(0).setKeyValue(ByteString.copyFrom(Random.randBytes(32))).build();
            }
        };
    }

    @Override
    public final KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    ChaCha20Poly1305KeyManager() {
        super(ChaCha20Poly1305Key.class, new KeyTypeManager.PrimitiveFactory(Aead.class) {
            @Override
            public final Object getPrimitive(Object key) throws GeneralSecurityException {
                ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) key;
                // The key bytes are copied into a fresh array before the cipher is built from
                // them.
                return new ChaCha20Poly1305Cipher(chaCha20Poly1305Key.keyValue_.toByteArray());
            }
        });
    }

    @Override
    public final String getTypeUrl() {
        // This URL identifies the key type, so it must match what stored keys declare.
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public final void validateKey(MessageLite key) throws GeneralSecurityException {
        ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) key;
        // Version 0 is the highest version accepted here.
        Validators.validateVersion(chaCha20Poly1305Key.version_, 0);
        // Any other length fails, for example a 16-byte key.
        if (chaCha20Poly1305Key.keyValue_.size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return ChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }
}
