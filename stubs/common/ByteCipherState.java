package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ByteCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ByteCipherState {
    public int count;
    public char current;
    public int index;
    public int position;
    public char previous;
}
