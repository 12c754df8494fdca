package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as BlockDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class BlockDecodeState {
    public int blockIndex;
    public char current;
    public int index;
    public int key;
    public int left;
    public int length;
    public int mixed;
    public int offset;
    public int position;
    public int previous;
    public int right;
    public int rotation;
    public int seed;
    public int shift;

    public static int mix(int value) {
        throw hidden();
    }

    public static int permuteKeys(int[] keys) {
        throw hidden();
    }

    public static int reorderKeys(int[] keys) {
        throw hidden();
    }

    public static int round(int value) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    public static int swapKeys(int[] keys) {
        throw hidden();
    }

    public static int toggleKeyOrder(int[] keys) {
        throw hidden();
    }

    public static int transformKeys(int[] keys) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
