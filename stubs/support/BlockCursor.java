package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as BlockCursor: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class BlockCursor {
    public int blockIndex;
    public char current;
    public int index;
    public int left;
    public int position;
    public int previous;
    public int right;
    public int seed;

    public static int mixKeys(int[] keys) {
        throw hidden();
    }

    public static int roundValue(int value) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
