package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyStreamState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class KeyStreamState {
    public int index;
    public int keyChar;
    public char nextKey;
    public int offset;
    public char output;

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unpack(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
