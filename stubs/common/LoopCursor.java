package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as LoopCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class LoopCursor {
    public int index;
    public int length;
}
