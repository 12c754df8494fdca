package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ByteDecoder: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode step decodes nothing and
 * throws, since the string is hidden.
 */
public final class ByteDecoder {
    public int back;
    public int pos;

    public static char[] expand(long key, char[] data, int seed) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
}
