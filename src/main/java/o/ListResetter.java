/*
 * Clears each list on release so that reused lists start empty.
 */
package o;

import java.util.List;

final class ListResetter implements Pools.Resetter {
	@Override
	public final void reset(java.lang.Object obj) {
		((List) obj).clear();
	}
}
