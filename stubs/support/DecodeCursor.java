package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeCursor: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class DecodeCursor {
    public int carry;
    public int charIndex;
    public int count;
    public char current;
    public int i;
    public int index;
    public int key;
    public int lastValue;
    public int left;
    public int length;
    public char mixedChar;
    public int offset;
    public char out;
    public int position;
    public char prev;
    public int previous;
    public int right;
    public int rotation;
    public int seed;
    public int shift;
    public int value;

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepareChars(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
