/*
 * Holds a byte constant and types it as an unsigned byte. The type is found through a lookup keyed
 * by McElieceCCA2KeyParameters.JCERSAPublicKey.C. If that lookup yields nothing, it falls back to
 * a result built from NOT_FOUND_UNSIGNED_TYPE and the name UByte.
 */
package o;

public final class ReaderConfiguratorIntentImpl extends getJsonNameBytes<Byte> {
    public ReaderConfiguratorIntentImpl(byte value) {
        super(value);
    }

    @Override
    public final getUsedLength createTranslationAppearAnimator(setGlobalDebugLoggingEnabled enabled) {
        accessgetQposModuleFactoryp.addByteArrays(enabled, "");
        setOverflowPolicy policy = onTick.JCERSAPublicKey(enabled, McElieceCCA2KeyParameters.JCERSAPublicKey.C);
        MaterialSettingsItemBinding binding;
        // A null lookup result or a null state both lead to the fallback.
        if (policy != null) {
            binding = policy.getState();
        } else {
            binding = null;
        }

        return binding != null ? (getUsedLength)binding : (getUsedLength)getKnowledgeProofForX2s.createTranslationAppearAnimator(FlowableTakeWhile.NOT_FOUND_UNSIGNED_TYPE, "UByte");
    }

    @Override
    public final String toString() {
        // The stored byte is signed, so a value of -1 prints as -1.toUByte().
        return ((Number)this.isValidPerfMetric()).intValue() + ".toUByte()";
    }
}
