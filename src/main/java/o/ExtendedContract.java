/*
 * Marker interface that adds no members, so implementers need satisfy only BaseContract.
 */
package o;

import app.BaseContract;

public interface ExtendedContract extends BaseContract {
}
