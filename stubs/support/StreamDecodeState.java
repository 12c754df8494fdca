package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as StreamDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class StreamDecodeState {
    public int counter;
    public char current;
    public int index;
    public char nextChar;
    public int position;
    public char previous;
}
