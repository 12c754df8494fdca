package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as SeededDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class SeededDecodeState {
    public int index;
    public int seed;
}
