package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IntCipherState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class IntCipherState {
    public int index;
    public int left;
    public int right;

    public static int reorderKeys(int[] keys) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
