/*
 * Marker interface extending BaseMarker, adding no members of its own.
 */
package o;

import common.BaseMarker;

public interface Tagged extends BaseMarker {

}
