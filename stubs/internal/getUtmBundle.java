package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as getUtmBundle: public fields
 * that their decode loops step through, and a no-argument constructor.
 */
public final class getUtmBundle {
    public int JCERSAPublicKey;
    public int addByteArrays;
    public int createTranslationAppearAnimator;
}
