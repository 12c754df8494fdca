package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeHelper: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class DecodeHelper {
    public int index;
    public int keyIndex;
    public int position;

    public static char[] transform(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
