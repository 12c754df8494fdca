package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as OffsetDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class OffsetDecodeState {
    public int index;
    public int key;
    public int offset;
    public char value;

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
