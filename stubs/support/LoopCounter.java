package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as LoopCounter: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class LoopCounter {
    public int index;
    public int key;
    public int length;
    public int value;
}
