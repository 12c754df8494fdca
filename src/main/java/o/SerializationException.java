/*
 * Marker interface that adds no members to StringDecoder.Handler.
 */
package o;

public interface SerializationException extends StringDecoder.Handler {
}
