package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeStateB: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecodeStateB {
    public int index;
}
