package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as StringCursor: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class StringCursor {
    public int count;
    public char current;
    public int index;
    public char lastChar;
    public int length;
    public int offset;
    public int position;
    public char previous;

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
