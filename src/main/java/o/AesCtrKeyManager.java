/*
 * Manages AES-CTR keys stored as protobuf messages: it checks a stored key, builds a cipher
 * primitive from it, parses serialized keys and supplies a factory for new keys. validateKey and
 * the primitive factory both use the default params message when params_ is null, so the IV size
 * then comes from the defaults. A key passes only with version 0, a key length accepted by
 * KeyValidators, and an IV size from 12 to 16.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class AesCtrKeyManager extends KeyTypeManagerBase {
    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        AesCtrKeyProto key = (AesCtrKeyProto) message;
        KeyValidators.validateVersion(key.version_, 0);
        KeyValidators.validateAesKeySize(key.keyValue_.size());
        AesCtrParamsProto params = key.params_;
        if (params == null) {
            params = AesCtrParamsProto.getDefaultInstance();
        }
        // Accepts IV sizes 12 through 16 inclusive; for example 16 returns here, while 11 or 17
        // fall through to the throw.
        if (!(params.ivSize_ < 12) && !(params.ivSize_ > 16)) {
            return;
        }
        throw new GeneralSecurityException("invalid IV size");
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    AesCtrKeyManager() {
        // The anonymous factory turns a parsed key into an AesCtrCipher, copying out the key bytes
        // and passing the IV size taken from params, or from the default params when params is
        // null.
        super(AesCtrKeyProto.class, new KeyTypeManagerBase.PrimitiveFactory(CipherPrimitive.class) {
            @Override
            public final java.lang.Object getPrimitive(java.lang.Object keyObject) throws GeneralSecurityException {
                AesCtrKeyProto key = (AesCtrKeyProto) keyObject;
                AesCtrParamsProto params = key.params_;
                if (params == null) {
                    params = AesCtrParamsProto.getDefaultInstance();
                }
                return new AesCtrCipher(key.keyValue_.toByteArray(), params.ivSize_);
            }
        });
    }

    @Override
    public final KeyDataProto.KeyMaterialType keyMaterialType() {
        return KeyDataProto.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final KeyTypeManagerBase.KeyFactory<AesCtrKeyFormatProto, AesCtrKeyProto> keyFactory() {
        return new AesCtrRegistryWrapper(this, AesCtrKeyFormatProto.class);
    }

    @Override
    public final ProtoMessage parseKey(ProtoBytes bytes) throws InvalidProtocolBufferException {
        return AesCtrKeyProto.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
    }
}
