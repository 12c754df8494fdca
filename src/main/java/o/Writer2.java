package o;

/**
 * Adds nothing to Tag beyond the distinct type.
 */
public interface Writer2 extends Tag {
}
