package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharDecodeCipher: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharDecodeCipher {
    public int index;
}
