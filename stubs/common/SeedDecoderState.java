package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as SeedDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class SeedDecoderState {
    public int index;
    public int seed;
}
