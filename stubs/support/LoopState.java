package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as LoopState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class LoopState {
    public int count;
    public int counter;
    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public int previous;
    public int result;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public int stateValue;
}
