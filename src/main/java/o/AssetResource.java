/*
 * Marker interface that adds no members of its own to Resource.
 */
package o;

public interface AssetResource extends Resource {
}
