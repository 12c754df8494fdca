package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as AndroidLogKt: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class AndroidLogKt {
    public int CipherOutputStream;
    public char addByteArrays;
    public int counter;
    public int createTranslationAppearAnimator;
    public int currentChar;
    public char isValidPerfMetric;
    public int position;
    public int previousChar;
}
