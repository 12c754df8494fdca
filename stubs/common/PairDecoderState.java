package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as PairDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class PairDecoderState {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char second;
    public int secondColumn;
    public int secondRow;
}
