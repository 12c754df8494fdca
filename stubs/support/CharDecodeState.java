package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CharDecodeState {
    public int charIndex;
    public int count;
    public char current;
    public int currentChar;
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int outIndex;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char value;
    public int isValidPerfMetric;
    public int createTranslationAppearAnimator;

    public static char[] decode(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] CipherOutputStream(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
