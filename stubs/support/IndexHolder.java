package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexHolder: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexHolder {
    public int addByteArrays;
    public int counter;
    public int index;
    public int key;
    public int length;
    public int position;
    public int value;
}
