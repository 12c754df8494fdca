package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class DecodeState {
    public int addByteArrays;
    public char c1;
    public char c2;
    public char ca;
    public char carry;
    public char cb;
    public char chA;
    public char chB;
    public int charA;
    public int charB;
    public int cipherIndex;
    public int col1;
    public int col2;
    public int colA;
    public int colB;
    public int cols;
    public int count;
    public int counter;
    public char current;
    public char currentByte;
    public char currentChar;
    public int cursor;
    public int data;
    public char decoded;
    public int end;
    public int factor;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int i;
    public int ia;
    public int ib;
    public int ic;
    public int id;
    public int index;
    public int itemCount;
    public int key;
    public int keyChar;
    public int keyIndex;
    public char keyOffset;
    public char lastChar;
    public int lastValue;
    public int left;
    public int length;
    public int offset;
    public char outChar;
    public int output;
    public int pos;
    public int position;
    public char prevChar;
    public char previous;
    public char previousChar;
    public int remainder;
    public char result;
    public int right;
    public int rotation;
    public int row1;
    public int row2;
    public int rowA;
    public int rowB;
    public int rows;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int size;
    public int sizeA;
    public int sizeB;
    public int sourceChar;
    public int sourceIndex;
    public int srcIndex;
    public int step;
    public int total;
    public char value;
    public int write;

    public static char[] decode(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] decodeChars(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] decrypt(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    public static int mix(int value) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static int reorderKey(int[] keys) {
        throw hidden();
    }

    public static char[] transform(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unpack(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
