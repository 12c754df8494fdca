/*
 * Marker interface that only extends BaseMarker and adds no members.
 */
package common;

public interface Alpha3Marker extends BaseMarker {

}
