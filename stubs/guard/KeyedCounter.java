package guard;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyedCounter: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeyedCounter {
    public int index;
    public int key;
}
