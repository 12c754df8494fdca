package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyedDecoderCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeyedDecoderCursor {
    public int index;
    public int key;
}
