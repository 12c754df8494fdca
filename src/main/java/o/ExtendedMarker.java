/*
 * Declares a marker interface that adds nothing to BaseMarker beyond its own type.
 */
package o;

import common.BaseMarker;

public interface ExtendedMarker extends BaseMarker {
}
