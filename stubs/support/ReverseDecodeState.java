package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ReverseDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ReverseDecodeState {
    public int index;
    public int length;
}
