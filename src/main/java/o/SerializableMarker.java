/*
 * A marker interface that only adds Serializable to the types that implement it.
 */
package o;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
