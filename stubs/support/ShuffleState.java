package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShuffleState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShuffleState {
    public char current;
    public int index;
    public int rotation;
}
