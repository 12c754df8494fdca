package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as StringDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class StringDecoderState {
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public int cursor;
    public int index;
    public int key;
    public int left;
    public int nextChar;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int relativeIndex;
    public int right;
    public int rotation;
    public int seed;

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
