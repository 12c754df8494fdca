package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyedDecoder: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeyedDecoder {
    public int index;
    public int value;
}
