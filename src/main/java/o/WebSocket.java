/*
 * Exposes one accessor returning the implementer's DescriptionBytes.
 */
package o;

public interface WebSocket {
    DescriptionBytes descriptionBytes();
}
