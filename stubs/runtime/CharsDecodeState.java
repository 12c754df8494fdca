package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharsDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharsDecodeState {
    public int index;
}
