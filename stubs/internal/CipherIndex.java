package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CipherIndex: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CipherIndex {
    public int index;
}
