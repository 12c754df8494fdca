package shared;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 * This copy of support.DecoderState types first as int, second as int, as the callers that import it from here use them.
 */
public final class DecoderState {
    public char current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public char previous;
    public int second;
    public int secondColumn;
    public int secondRow;
}
