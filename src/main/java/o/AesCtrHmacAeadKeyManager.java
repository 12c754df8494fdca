/*
 * Manages keys that pair an AES-CTR key with an HMAC key. It builds a combined primitive from the
 * two sub-keys, creates and checks key formats, parses serialized keys and validates stored keys.
 * Creating sub-keys and checking their formats is handed to the AES-CTR and HMAC managers through
 * their registry wrappers. Every missing sub-message is replaced by its default instance before
 * use. The primitive factory passes the AES-CTR cipher, the HMAC primitive and the HMAC tag size
 * to AesCtrHmacPrimitive. New keys are built with version 0, and stored keys are checked against
 * version 0.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadKeyManager extends KeyManagerBase {
    /**
     * Package-private; the base class receives the key class and a factory that turns a stored key
     * into the primitive.
     */
    AesCtrHmacAeadKeyManager() {
        super(AesCtrHmacAeadKey.class, new KeyManagerBase.PrimitiveFactory(AesCtrKeyType.class) {
            @Override
            public final java.lang.Object getPrimitive(java.lang.Object object) throws GeneralSecurityException {
                // The factory is registered for AesCtrKeyType. Each sub-primitive comes from a
                // fresh AES-CTR or HMAC manager, and a null sub-key falls back to its default
                // instance.
                AesCtrHmacAeadKey key = (AesCtrHmacAeadKey) object;
                // The tag size is taken from the HMAC parameters, or from their defaults when they are missing
                return new AesCtrHmacPrimitive((AesCtrCipher) new AesCtrKeyManager().getPrimitive(key.aesCtrKey_ == null ? AesCtrKey.getDefaultInstance() : key.aesCtrKey_, AesCtrCipher.class), (HmacPrimitive) new HmacKeyManager().getPrimitive(key.hmacKey_ == null ? HmacKey.getDefaultInstance() : key.hmacKey_, HmacPrimitive.class), ((key.hmacKey_ == null ? HmacKey.getDefaultInstance() : key.hmacKey_).params_ == null ? HmacParams.getDefaultInstance() : (key.hmacKey_ == null ? HmacKey.getDefaultInstance() : key.hmacKey_).params_).tagSize_);
            }
        });
    }

    @Override
    public final KeyDataProto.KeyMaterialType keyMaterialType() {
        // Both sub-keys are secret byte material, so the combined key is reported as symmetric.
        return KeyDataProto.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final KeyManagerBase.KeyFactory<AesCtrHmacAeadKeyFormat, AesCtrHmacAeadKey> keyFactory() {
        return new KeyManagerBase.KeyFactory<AesCtrHmacAeadKeyFormat, AesCtrHmacAeadKey>(AesCtrHmacAeadKeyFormat.class) {
            @Override
            public final AesCtrHmacAeadKey createKey(AesCtrHmacAeadKeyFormat keyFormat) throws GeneralSecurityException {
                // The AES-CTR and HMAC sub-keys are generated separately from their own formats,
                // using default formats when absent, then assembled with version 0.
                return (AesCtrHmacAeadKey) AesCtrHmacAeadKey.newBuilder().setAesCtrKey((AesCtrKey) new AesCtrRegistryWrapper(new AesCtrKeyManager(), AesCtrKeyFormat.class).createKey(keyFormat.aesCtrKeyFormat_ == null ? AesCtrKeyFormat.getDefaultInstance() : keyFormat.aesCtrKeyFormat_)).setHmacKey((HmacKey) new HmacRegistryWrapper(new HmacKeyManager(), HmacKeyFormat.class).createKey(keyFormat.hmacKeyFormat_ == null ? HmacKeyFormat.getDefaultInstance() : keyFormat.hmacKeyFormat_)).setVersion(0).build();
            }

            @Override
            public final void validateKeyFormat(AesCtrHmacAeadKeyFormat keyFormat) throws GeneralSecurityException {
                // Each sub-format is checked by its own manager before the AES key size is checked
                // against the AES size rule; the first failure throws and skips the later checks.
                new AesCtrRegistryWrapper(new AesCtrKeyManager(), AesCtrKeyFormat.class).validateKeyFormat(keyFormat.aesCtrKeyFormat_ == null ? AesCtrKeyFormat.getDefaultInstance() : keyFormat.aesCtrKeyFormat_);
                new HmacRegistryWrapper(new HmacKeyManager(), HmacKeyFormat.class).validateKeyFormat(keyFormat.hmacKeyFormat_ == null ? HmacKeyFormat.getDefaultInstance() : keyFormat.hmacKeyFormat_);
                KeyValidation.validateAesKeySize((keyFormat.aesCtrKeyFormat_ == null ? AesCtrKeyFormat.getDefaultInstance() : keyFormat.aesCtrKeyFormat_).keySize_);
            }

            @Override
            public final AesCtrHmacAeadKeyFormat parseKeyFormat(ProtoByteString bytes) throws InvalidProtocolBufferException {
                // An empty extension registry is used, so no protobuf extensions are recognised
                // while parsing.
                return AesCtrHmacAeadKeyFormat.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
            }
        };
    }

    @Override
    public final MetadataInformation parseKey(ProtoByteString bytes) throws InvalidProtocolBufferException {
        // Parsing does not validate the key; validateKey must be run separately.
        return AesCtrHmacAeadKey.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    }

    @Override
    public final void validateKey(MetadataInformation key) throws GeneralSecurityException {
        AesCtrHmacAeadKey aeadKey = (AesCtrHmacAeadKey) key;
        // The outer key and its AES-CTR sub-key are each checked against version 0 before any size
        // check runs.
        KeyValidation.validateVersion(aeadKey.version_, 0);
        new AesCtrKeyManager();
        AesCtrKey aesCtrKey = aeadKey.aesCtrKey_;
        if (aesCtrKey == null) {
            aesCtrKey = AesCtrKey.getDefaultInstance();
        }
        KeyValidation.validateVersion(aesCtrKey.version_, 0);
        KeyValidation.validateAesKeySize(aesCtrKey.keyValue_.size());
        AesCtrParams params = aesCtrKey.params_;
        if (params == null) {
            params = AesCtrParams.getDefaultInstance();
        }
        // IV sizes from 12 through 16 inclusive pass; for example 12 and 16 pass, while 11 or 17
        // throw.
        if (params.ivSize_ < 12 || params.ivSize_ > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
        new HmacKeyManager();
        HmacKey hmacKey = aeadKey.hmacKey_;
        if (hmacKey == null) {
            hmacKey = HmacKey.getDefaultInstance();
        }
        // All HMAC checks are handed to the HMAC manager's static validator, after the null
        // fallback.
        HmacKeyManager.validateHmacKey(hmacKey);
    }
}
