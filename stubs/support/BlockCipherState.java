package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as BlockCipherState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class BlockCipherState {
    public int blockIndex;
    public int count;
    public char current;
    public int data;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int redirectUrlData;
    public int right;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int value;

    public static int expandKey(int[] keys) {
        throw hidden();
    }

    public static int flipSubkeys(int[] keys) {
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

    public static int permuteKeys(int[] keys) {
        throw hidden();
    }

    public static int prepareKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseKey(int[] keys) {
        throw hidden();
    }

    public static int reverseKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseSubkeys(int[] keys) {
        throw hidden();
    }

    public static int rotateKeys(int[] keys) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    public static int roundKey(int value) {
        throw hidden();
    }

    public static int roundValue(int value) {
        throw hidden();
    }

    public static int scheduleKeys(int[] keys) {
        throw hidden();
    }

    public static int shuffleKeys(int[] keys) {
        throw hidden();
    }

    public static int substitute(int value) {
        throw hidden();
    }

    public static int swapKeyOrder(int[] keys) {
        throw hidden();
    }

    public static int toggleKeyOrder(int[] keys) {
        throw hidden();
    }

    public static int toggleKeys(int[] keys) {
        throw hidden();
    }

    public static int transformKey(int[] keys) {
        throw hidden();
    }

    public static int transformKeys(int[] keys) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
