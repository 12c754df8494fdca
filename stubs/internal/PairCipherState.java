package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as PairCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 * This copy of support.PairCipherState types first as int, second as int, as the callers that import it from here use them.
 */
public final class PairCipherState {
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int second;
    public int secondColumn;
    public int secondRow;
}
