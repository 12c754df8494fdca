package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeCounter: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecodeCounter {
    public int count;
    public int index;
    public int position;
}
