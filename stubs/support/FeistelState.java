package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as FeistelState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class FeistelState {
    public int blockIndex;
    public char current;
    public int index;
    public int left;
    public int position;
    public int right;
    public int seed;
    public int shift;
    public int value;

    public static int mix(int value) {
        throw hidden();
    }

    public static int mixHalf(int value) {
        throw hidden();
    }

    public static int permuteKeys(int[] keys) {
        throw hidden();
    }

    public static int prepareKeys(int[] keys) {
        throw hidden();
    }

    public static int reorderKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseKeys(int[] keys) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    public static int roundMix(int value) {
        throw hidden();
    }

    public static int transformKey(int[] keys) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
