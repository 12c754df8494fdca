package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as MixDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class MixDecodeState {
    public int index;
    public char mixed;
}
