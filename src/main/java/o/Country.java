/*
 * Marker interface extending BaseContract with no members of its own.
 */
package o;

import app.BaseContract;

public interface Country extends BaseContract {
}
