package o;

public final class AuthenticationError {

    public char marker;
    public char separator;

    public int length;
    public int offset;
    public int width;
    public int height;
    public int depth;

    /*
     * The same state under the names the decode loops of its other users step through (the
     * obfuscated names in some, plain ones in others). The tables those loops read stay empty.
     */
    public int first;
    public int second;
    public char firstChar;
    public char secondChar;
    public char charA;
    public char charB;
    public int index;
    public int position;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int row1;
    public int row2;
    public int col1;
    public int col2;
    public int rowIndex;
    public int rowStep;
    public int colIndex;
    public int colStep;
    public int CipherOutputStream;
    public int JCERSAPublicKey;
    public int addByteArrays;
    public int createTranslationAppearAnimator;
    public int isValidPerfMetric;
    public int setIconSize;
    public int setMaxEms;
}
