package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CharDecoderState {
    public int counter;
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public char outputChar;
    public int position;
    public char previous;
    public int right;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public char value;

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] initChars(long key, char[] data, int seed) {
        throw hidden();
    }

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
