package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as PairCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 * This copy of support.PairCipherState types firstChar as long, secondChar as long, as the callers that import it from here use them.
 */
public final class PairCipherState {
    public long firstChar;
    public int firstColumn;
    public int firstRow;
    public int position;
    public long secondChar;
    public int secondColumn;
    public int secondRow;
}
