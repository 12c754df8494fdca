/*
 * Supplies a new empty ArrayList when a list pool has none to reuse.
 */
package o;

import java.util.ArrayList;

final class ListFactory implements Pools.Factory {
	@Override
	public final java.lang.Object create() {
		return new ArrayList();
	}
}
