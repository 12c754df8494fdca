package o;

/**
 * Tag subtype with no additional methods.
 */
public interface Reader2 extends Tag {
}
