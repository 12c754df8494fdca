package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CipherBlock: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CipherBlock {
    public int index;
    public int left;
    public int position;
    public int right;
    public int round;

    public static int expandKey(int[] keys) {
        throw hidden();
    }

    public static int expandKeys(int[] keys) {
        throw hidden();
    }

    public static int feistel(int value) {
        throw hidden();
    }

    public static int mix(int value) {
        throw hidden();
    }

    public static int mixKeys(int[] keys) {
        throw hidden();
    }

    public static int permuteKey(int[] keys) {
        throw hidden();
    }

    public static int prepareKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseKeys(int[] keys) {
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

    public static int swapKeyOrder(int[] keys) {
        throw hidden();
    }

    public static int swapKeys(int[] keys) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
