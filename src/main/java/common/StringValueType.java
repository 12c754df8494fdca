/*
 * A TypedAsync bound to String.class, whose constructor passes a zero byte to the superclass.
 */
package common;

import o.TypedAsync;

public final class StringValueType extends TypedAsync<java.lang.Object> {
	/**
	 * The object's serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	public StringValueType() {
		super(String.class, (byte) 0);
	}
}
