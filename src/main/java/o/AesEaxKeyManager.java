/*
 * Manages AES-EAX keys: it checks stored keys and key formats, parses both from serialized bytes,
 * creates fresh random keys, and turns a parsed key into an AesEaxCipher. The constructor gives
 * the base class a primitive factory that builds the cipher. keyFactory returns a separate factory
 * that works on key formats rather than keys. Wherever params are read, a missing params message
 * falls back to the default params instance.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * This key manager generates new {@code AesEaxKey} keys and produces new instances of {@link
 * AesEaxCipher}.
 */
public final class AesEaxKeyManager extends KeyManagerBase {
  AesEaxKeyManager() {
    super(
        AesEaxKeyProto.class,
        new KeyManagerBase.PrimitiveFactory(AesCtrKeyType.class) {
          @Override
          public final Object getPrimitive(Object keyFormat) throws GeneralSecurityException {
            // The base class hands over an already parsed key, so the cast assumes an
            // AesEaxKeyProto; the cipher gets the raw key bytes and the IV size from the params.
            AesEaxKeyProto keyProto = (AesEaxKeyProto) keyFormat;
            return new AesEaxCipher(keyProto.keyValue_.toByteArray(),
                (keyProto.params_ == null ? AesEaxParamsProto.getDefaultInstance() : keyProto.params_).ivSize_);
          }
        });
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesEaxKey";
  }

  @Override
  public final KeyDataProto.KeyMaterialType getKeyMaterialType() {
    return KeyDataProto.KeyMaterialType.SYMMETRIC;
  }

  @Override
  public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
    AesEaxKeyProto keyProto = (AesEaxKeyProto) key;
    // The stored version is checked against 0, the only version that createKey writes.
    KeyValidators.validateVersion(keyProto.version_, 0);
    KeyValidators.validateAesKeySize(keyProto.keyValue_.size());
    int ivSize = (keyProto.params_ == null ? AesEaxParamsProto.getDefaultInstance() : keyProto.params_).ivSize_;
    // Only 12- and 16-byte IVs pass, so any other value is rejected before a cipher is ever built.
    if (ivSize != 12 && ivSize != 16) {
      throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
    }
  }

  @Override
  public final ProtoMessage parseKey(ByteData byteString)
      throws InvalidProtocolBufferException {
    // Parses with the empty extension registry, so extensions are not recognised.
    return AesEaxKeyProto.parseFrom(byteString, ProtoRegistry.getEmptyRegistry());
  }

  @Override
  public final KeyManagerBase.KeyFactory<AesEaxKeyFormatProto, AesEaxKeyProto> keyFactory() {
    return new KeyManagerBase.KeyFactory(AesEaxKeyFormatProto.class) {
      @Override
      public final void validateKey(ProtoMessage format) throws GeneralSecurityException {
        AesEaxKeyFormatProto keyFormat = (AesEaxKeyFormatProto) format;
        // A format carries only a key size and params, not key bytes, so the size check is made on
        // the declared size.
        KeyValidators.validateAesKeySize(keyFormat.keySize_);
        int ivSize = (keyFormat.params_ == null ? AesEaxParamsProto.getDefaultInstance() : keyFormat.params_).ivSize_;
        if (ivSize != 12 && ivSize != 16) {
          throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
      }

      @Override
      public final AesEaxKeyProto createKey(ProtoMessage format)
          throws GeneralSecurityException {
        AesEaxKeyFormatProto keyFormat = (AesEaxKeyFormatProto) format;
        // The key bytes are fresh random bytes of the format's key size; params are copied from
        // the format or defaulted, and the version is fixed at 0.
        return (AesEaxKeyProto) AesEaxKeyProto.newBuilder()
            .setKeyValue(ByteData.copyFrom(RandomBytes.randBytes(keyFormat.keySize_)))
            .setParams(keyFormat.params_ == null ? AesEaxParamsProto.getDefaultInstance() : keyFormat.params_)
            .setVersion(0)
            .build();
      }

      @Override
      public final ProtoMessage parseKey(ByteData byteString) throws InvalidProtocolBufferException {
        return AesEaxKeyFormatProto.parseFrom(byteString, ProtoRegistry.getEmptyRegistry());
      }
    };
  }  
}
