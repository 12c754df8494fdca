package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecoderState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class DecoderState {
    public int colA;
    public int colB;
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int keyC;
    public int keyD;
    public int keyE;
    public int lastChar;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int presenter;
    public char previous;
    public char previousChar;
    public char resultChar;
    public int right;
    public int rotation;
    public int rowA;
    public int rowB;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int sourceIndex;
    public char value;

    public static char[] decode(long key, char[] data, int seed) {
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
