package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as BlockCipher: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class BlockCipher {
    public int blockIndex;
    public int index;
    public int left;
    public int right;
    public int round;
    public int seed;

    public static int expandKey(int[] keys) {
        throw hidden();
    }

    public static int mix(int value) {
        throw hidden();
    }

    public static int permuteKey(int[] keys) {
        throw hidden();
    }

    public static int reorderKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseKeys(int[] keys) {
        throw hidden();
    }

    public static int round(int value) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    public static int roundValue(int value) {
        throw hidden();
    }

    public static int substitute(int value) {
        throw hidden();
    }

    public static int transformKey(int[] keys) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
