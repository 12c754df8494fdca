package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecryptState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class DecryptState {
    public char charA;
    public char charB;
    public char cipherChar;
    public int colA;
    public int colB;
    public int colFactor;
    public int colX;
    public int count;
    public int counter;
    public char cur;
    public char current;
    public int currentByte;
    public char currentChar;
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstOffset;
    public int firstRow;
    public int height;
    public int index;
    public int key;
    public char lastChar;
    public int length;
    public int msgCharCode;
    public char next;
    public char nextChar;
    public int offset;
    public char outChar;
    public int output;
    public int pos;
    public int position;
    public char prevChar;
    public int previous;
    public char result;
    public int rotation;
    public int rowA;
    public int rowB;
    public int rowFactor;
    public int rowX;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondOffset;
    public int secondRow;
    public int seed;
    public int shift;
    public int size;
    public int stateIndex;
    public char value;

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
