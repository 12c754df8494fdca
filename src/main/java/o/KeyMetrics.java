/*
 * Immutable key string with its width and height; the constructor takes width first.
 */
package o;

public final class KeyMetrics {
	public final String key;
	public final float height;
	public final float width;

	public KeyMetrics(final String k, final float w, final float h) {
		key = k;
		width = w;
		height = h;
	}
}
