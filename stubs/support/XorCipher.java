package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as XorCipher: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class XorCipher {
    public int index;
    public int left;
    public int offset;
    public int position;
    public int right;
    public int seed;
    public int shift;

    public static char[] apply(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] decrypt(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
