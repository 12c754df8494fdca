package o;

/**
 * Tag subtype that declares no methods itself.
 */
public interface Channel extends Tag {
}
