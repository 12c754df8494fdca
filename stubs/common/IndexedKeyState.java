package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexedKeyState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexedKeyState {
    public int index;
    public int key;
}
