package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharCipherCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharCipherCursor {
    public int current;
    public int index;
}
