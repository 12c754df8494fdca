package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShortDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShortDecodeState {
    public int counter;
    public int current;
    public int position;
    public int previous;
}
