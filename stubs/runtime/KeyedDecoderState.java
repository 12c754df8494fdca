package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyedDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeyedDecoderState {
    public int index;
    public int key;
    public char lastChar;
    public int seed;
}
