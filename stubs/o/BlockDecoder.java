package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as BlockDecoder: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class BlockDecoder {
    public int left;
    public int right;
    public int round;

    public static int expandKey(int[] keys) {
        throw hidden();
    }

    public static int mix(int value) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
