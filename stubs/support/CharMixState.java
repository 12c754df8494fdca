package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharMixState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharMixState {
    public int count;
    public int current;
    public int index;
    public char key;
    public int position;
    public char previous;
    public char value;
}
