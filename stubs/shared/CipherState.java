package shared;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 * This copy of support.CipherState types first as int, second as int, as the callers that import it from here use them.
 */
public final class CipherState {
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int second;
    public int secondColumn;
    public int secondRow;
}
