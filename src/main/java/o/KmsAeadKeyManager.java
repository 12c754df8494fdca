/*
 * Manages Tink keys backed by a remote KMS. Keys and formats are parsed from protobuf bytes with
 * an empty extension registry, and validateKey rejects versions above 0. The primitive comes from
 * the KmsClient registered for the key URI held in the key's params. createKey wraps a given
 * format with version 0, so no key bytes are generated locally.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyTypeManager {

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public final void validateKey(MessageLite key) throws GeneralSecurityException {
        Validators.validateVersion(((KmsAeadKey) key).version_, 0);
    }

    @Override
    public final MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return KmsAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    KmsAeadKeyManager() {
        super(KmsAeadKey.class, new PrimitiveFactory(AesCtrKeyType.class) {
            @Override
            public final java.lang.Object getPrimitive(java.lang.Object obj) throws GeneralSecurityException {
                KmsAeadKeyFormat kmsAeadKeyFormat;
                KmsAeadKey kmsAeadKey = (KmsAeadKey) obj;
                // A key without params falls back to the default format instead of dereferencing
                // null.
                if (kmsAeadKey.params_ == null) {
                    kmsAeadKeyFormat = KmsAeadKeyFormat.getDefaultInstance();
                } else {
                    kmsAeadKeyFormat = kmsAeadKey.params_;
                }
                String str = kmsAeadKeyFormat.keyUri_;
                // The one URI both selects the registered KmsClient and names the remote key that
                // client turns into an Aead.
                return KmsClients.get(str).getAead(str);
            }
        });
    }

    @Override
    public final KeyTypeManager.KeyFactory<KmsAeadKeyFormat, KmsAeadKey> keyFactory() {
        return new KeyTypeManager.KeyFactory(KmsAeadKeyFormat.class) {
            @Override
            public final void validateKeyFormat(MessageLite messageLite) throws GeneralSecurityException {
                // Only the cast checks the input, so any KmsAeadKeyFormat is accepted.
                KmsAeadKeyFormat kmsAeadKeyFormat = (KmsAeadKeyFormat) messageLite;
            }

            @Override
            public final java.lang.Object createKey(MessageLite messageLite) throws GeneralSecurityException {
                KmsAeadKeyFormat kmsAeadKeyFormat = (KmsAeadKeyFormat) messageLite;
                // The whole format becomes the key's params, and version 0 passes validateKey.
                return KmsAeadKey.newBuilder().setParams(kmsAeadKeyFormat).setVersion(0).build();
            }

            @Override
            public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return KmsAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }
}
