package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1 {
    public int createTranslationAppearAnimator;
    public int isValidPerfMetric;
}
