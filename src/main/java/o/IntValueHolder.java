package o;

/**
 * Mutable int box whose field callers read and write directly.
 */
public final class IntValueHolder {
    public int value;
}
