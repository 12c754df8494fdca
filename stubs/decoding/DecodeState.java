package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 * This copy of support.DecodeState types current as int, as the callers that import it from here use them.
 */
public final class DecodeState {
    public int current;
    public int index;
    public int rotation;
}
