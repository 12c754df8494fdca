package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as FeistelCipherState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class FeistelCipherState {
    public int index;
    public int left;
    public int right;

    public static int prepareKeys(int[] keys) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
