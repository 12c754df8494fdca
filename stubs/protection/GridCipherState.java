package protection;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as GridCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class GridCipherState {
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int second;
    public int secondColumn;
    public int secondRow;
}
