package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyDecryptState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeyDecryptState {
    public int index;
    public int seed;
}
