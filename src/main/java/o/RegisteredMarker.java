/*
 * Marker interface that extends BaseMarker and declares no members.
 */
package o;

import common.BaseMarker;

public interface RegisteredMarker extends BaseMarker {
}
