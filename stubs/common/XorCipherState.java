package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as XorCipherState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class XorCipherState {
    public int count;
    public char current;
    public int index;
    public int key;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int rotation;
    public int value;

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
