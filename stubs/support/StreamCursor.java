package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as StreamCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class StreamCursor {
    public char current;
    public int index;
    public int position;
    public int seed;
}
