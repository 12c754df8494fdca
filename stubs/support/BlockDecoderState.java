package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as BlockDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class BlockDecoderState {
    public int index;
    public int left;
    public int right;

    public static int mix(int value) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    public static int swapKeys(int[] keys) {
        throw hidden();
    }

    public static int transformSchedule(int[] keys) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
