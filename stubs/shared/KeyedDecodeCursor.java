package shared;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyedDecodeCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeyedDecodeCursor {
    public int index;
    public int seed;
}
