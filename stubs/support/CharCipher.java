package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharCipher: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CharCipher {
    public int index;
    public int offset;
    public int position;

    public static char[] decode(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] transform(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unscramble(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
