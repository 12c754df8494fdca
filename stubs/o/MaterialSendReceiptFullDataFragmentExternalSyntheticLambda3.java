package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3 {
    public int CipherOutputStream;
    public int addByteArrays;
    public int createTranslationAppearAnimator;

    public static int createTranslationAppearAnimator(int[] keys) {
        throw hidden();
    }

    public static int isValidPerfMetric(int value) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
