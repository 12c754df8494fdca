package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeLoopState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecodeLoopState {
    public int index;
    public int value;
}
