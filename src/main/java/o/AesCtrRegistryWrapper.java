/*
 * Key factory for AES-CTR keys: it parses and checks key-format messages and creates new keys from
 * them. createKey builds a version-0 key whose value is keySize_ random bytes and whose params
 * come from the format, or from the default params when the format has none. validateKeyFormat
 * applies the same key-size check and 12–16 IV-size range that AesCtrKeyManager.validateKey
 * applies to stored keys.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

final class AesCtrRegistryWrapper extends KeyTypeManagerBase.KeyFactory {
    private AesCtrKeyManager calculator;

    AesCtrRegistryWrapper(AesCtrKeyManager keyManager, Class keyFormatClass) {
        super(keyFormatClass);
        this.calculator = keyManager;
    }

    @Override
    public final java.lang.Object createKey(ProtoMessage message) throws GeneralSecurityException {
        AesCtrKeyFormatProto format = (AesCtrKeyFormatProto) message;
        AesCtrKeyProto.Builder builder = AesCtrKeyProto.newBuilder();
        AesCtrParamsProto params = format.params_;
        if (params == null) {
            params = AesCtrParamsProto.getDefaultInstance();
        }
        // createKey does not check keySize_ itself; that size check lives in validateKeyFormat.
        return (AesCtrKeyProto) builder.setParams(params).setKeyValue(ProtoBytes.copyFrom(RandomBytes.randBytes(format.keySize_))).setVersion(0).build();
    }

    @Override
    public final void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
        AesCtrKeyFormatProto format = (AesCtrKeyFormatProto) message;
        KeyValidators.validateAesKeySize(format.keySize_);
        AesCtrParamsProto params = format.params_;
        if (params == null) {
            params = AesCtrParamsProto.getDefaultInstance();
        }
        if (!(params.ivSize_ < 12) && !(params.ivSize_ > 16)) {
            return;
        }
        throw new GeneralSecurityException("invalid IV size");
    }

    @Override
    public final ProtoMessage parseKeyFormat(ProtoBytes bytes) throws InvalidProtocolBufferException {
        return AesCtrKeyFormatProto.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
    }
}
