package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as AndroidLog: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class AndroidLog {
    public char current;
    public int currentPosition;
    public int index;
    public int indexInText;
    public char lastDecodedChar;
    public char previous;
    public char previousChar;
    public int step;
}
