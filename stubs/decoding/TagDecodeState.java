package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TagDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TagDecodeState {
    public int index;
}
