/*
 * Holds a string that cannot be null, checked with Checks.checkNotNull. Equality compares the
 * contents through Checks.areEqual, and the hash comes from the string itself. toString returns
 * the raw value.
 */
package o;

public final class EquatableString implements StringValue {
	private final String value;

	public EquatableString(String value) {
		Checks.checkNotNull(value, "");
		this.value = value;
	}

	@Override
	public final String getValue() {
		return value;
	}

	@Override
	public final String toString() {
		return value;
	}

	@Override
	public final int hashCode() {
		return value.hashCode();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof EquatableString)) return false;
		EquatableString other = (EquatableString) obj;
		if (!Checks.areEqual(value, other.value)) return false;
		return true;
	}
}
