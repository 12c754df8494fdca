package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ChainCharState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ChainCharState {
    public int count;
    public int current;
    public int index;
    public int position;
    public int previous;
    public int rotation;
    public int seed;
}
