package common;

/**
 * Value type bound to String with type code 0.
 */
public final class StringValueType extends ValueTypeBase<java.lang.Object> {
	/**
	 * The object's serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	public StringValueType() {
		super(String.class, (byte) 0);
	}
}
