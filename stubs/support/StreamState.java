package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as StreamState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class StreamState {
    public char current;
    public int position;
}
