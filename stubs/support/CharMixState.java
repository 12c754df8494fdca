package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharMixState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharMixState {
    public int index;
    public char key;
    public char value;
}
