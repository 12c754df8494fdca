package o;

/**
 * Holds a float array together with an int array.
 */
public final class Buffers {
	/**
	 * Both arrays are shared, not copied, so outside changes show through.
	 */
	public final float[] floats;
	public final int[] ints;

	public Buffers(float[] floats, int[] ints) {
		this.floats = floats;
		this.ints = ints;
	}
}
