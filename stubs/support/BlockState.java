package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as BlockState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class BlockState {
    public int i;
    public int index;
    public int left;
    public int position;
    public int right;
    public int size;
    public int value;

    public static int expandKey(int[] keys) {
        throw hidden();
    }

    public static int flipKeys(int[] keys) {
        throw hidden();
    }

    public static int mix(int value) {
        throw hidden();
    }

    public static int permuteKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseKeys(int[] keys) {
        throw hidden();
    }

    public static int roundValue(int value) {
        throw hidden();
    }

    public static int sbox(int value) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
