/*
 * Deprecated interface that declares no members, so implementing it adds no behaviour.
 */
package o;

@Deprecated
public interface CopyableElements {
}
