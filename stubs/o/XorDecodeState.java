package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as XorDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class XorDecodeState {
    public int first;
    public int index;
    public int key;
    public int keyIndex;
    public int offset;
    public int position;
    public int second;

    public static char[] prepareChars(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unpack(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
