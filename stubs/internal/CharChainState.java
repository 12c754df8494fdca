package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharChainState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharChainState {
    public int count;
    public char current;
    public int position;
    public char previous;
}
