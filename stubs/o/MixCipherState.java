package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as MixCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class MixCipherState {
    public int count;
    public char current;
    public int index;
    public int offset;
    public int position;
    public char previous;
    public int rotation;
    public char value;
}
