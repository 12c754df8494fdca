/*
 * Key manager for the KmsEnvelopeAeadKey type, identified by the type URL returned at the end.
 * Serialized keys and formats are parsed with the object from
 * DepositDetailFragment.addByteArrays(), and new keys are built from a KmsEnvelopeAeadKeyFormat.
 * The constructor's factory turns a key into a CertPathValidatorException that pairs the key's DEK
 * template with an HT obtained for its kekUri.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeKeyManager extends getExtras {
    /**
     * Passes the key's version_ together with 0 to setResourceTypeBytes.CipherOutputStream; a
     * GeneralSecurityException thrown there propagates to the caller.
     */
    @Override
    public final void addByteArrays(CacheEntryCompanion message) throws GeneralSecurityException {
        setResourceTypeBytes.CipherOutputStream(((KmsEnvelopeAeadKey) message).version_, 0);
    }

    KmsEnvelopeKeyManager() {
        super(KmsEnvelopeAeadKey.class, new getExtras.addByteArrays(HT.class) {
            // Combines the AEAD of the key's KMS URI with the key's DEK template
            @Override
            public final java.lang.Object addByteArrays(java.lang.Object object) throws GeneralSecurityException {
                KmsEnvelopeAeadKey kmsEnvelopeAeadKey = (KmsEnvelopeAeadKey) object;
                KmsEnvelopeAeadKeyFormat kmsEnvelopeAeadKeyFormat = kmsEnvelopeAeadKey.params_;
                // A missing params_ is replaced by KmsEnvelopeAeadKeyFormat.CipherOutputStream()
                // so that kekUri can still be read; params_ is read again below with the same
                // fallback.
                if (kmsEnvelopeAeadKeyFormat == null) {
                    kmsEnvelopeAeadKeyFormat = KmsEnvelopeAeadKeyFormat.CipherOutputStream();
                }
                String kekUri = kmsEnvelopeAeadKeyFormat.kekUri_;
                // The object looked up by kekUri is then asked for the HT for that same URI.
                HT remoteAead = setBaseTransientBottomBar.createTranslationAppearAnimator(kekUri).CipherOutputStream(kekUri);
                KmsEnvelopeAeadKeyFormat kmsEnvelopeAeadKeyFormat2 = kmsEnvelopeAeadKey.params_;
                if (kmsEnvelopeAeadKeyFormat2 == null) {
                    kmsEnvelopeAeadKeyFormat2 = KmsEnvelopeAeadKeyFormat.CipherOutputStream();
                }
                ObservableToListSingle dekTemplate = kmsEnvelopeAeadKeyFormat2.dekTemplate_;
                // A null DEK template falls back to ObservableToListSingle.CipherOutputStream(),
                // so a key without one still gets a template object from that call.
                if (dekTemplate == null) {
                    dekTemplate = ObservableToListSingle.CipherOutputStream();
                }
                return new CertPathValidatorException(dekTemplate, remoteAead);
            }
        });
    }

    @Override
    public final toIntegerArray.isValidPerfMetric isValidPerfMetric() {
        return toIntegerArray.isValidPerfMetric.REMOTE;
    }

    /**
     * Factory for new keys: it parses serialized KmsEnvelopeAeadKeyFormat bytes and builds a
     * KmsEnvelopeAeadKey from a parsed format.
     */
    @Override
    public final getExtras.isValidPerfMetric<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> CipherOutputStream() {
        return new getExtras.isValidPerfMetric(KmsEnvelopeAeadKeyFormat.class) {
            @Override
            public final CacheEntryCompanion isValidPerfMetric(TransactionSummary bytes) throws InvalidProtocolBufferException {
                return KmsEnvelopeAeadKeyFormat.addByteArrays(bytes, DepositDetailFragment.addByteArrays());
            }

            @Override
            public final void addByteArrays(CacheEntryCompanion message) throws GeneralSecurityException {
                KmsEnvelopeAeadKeyFormat kmsEnvelopeAeadKeyFormat = (KmsEnvelopeAeadKeyFormat) message;
            }

            // Builds the key through the builder from KmsEnvelopeAeadKey.addByteArrays(), handing
            // it the format and then 0 before createTranslationAppearAnimator() finishes it.
            @Override
            public final java.lang.Object JCERSAPublicKey(CacheEntryCompanion message) throws GeneralSecurityException {
                return (KmsEnvelopeAeadKey) KmsEnvelopeAeadKey.addByteArrays().JCERSAPublicKey((KmsEnvelopeAeadKeyFormat) message).addByteArrays(0).createTranslationAppearAnimator();
            }
        };
    }

    /**
     * Parses a serialized key; an InvalidProtocolBufferException from malformed bytes propagates
     * to the caller.
     */
    @Override
    public final CacheEntryCompanion isValidPerfMetric(TransactionSummary bytes) throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKey.createTranslationAppearAnimator(bytes, DepositDetailFragment.addByteArrays());
    }

    @Override
    public final String createTranslationAppearAnimator() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }
}
