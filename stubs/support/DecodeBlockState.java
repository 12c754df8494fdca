package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeBlockState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecodeBlockState {
    public int index;
}
