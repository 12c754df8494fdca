package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharCursor: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CharCursor {
    public int count;
    public char current;
    public int currentChar;
    public int index;
    public int key;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int rotation;
    public int seed;
    public int shift;

    public static char[] transform(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unpack(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unscramble(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
