/*
 * Carries three fixed separator characters: a colon between a key and its value, and a comma
 * between entries and between values.
 */
package o;

import java.io.Serializable;

public final class Separators implements Serializable {

	private static final long serialVersionUID = 1L;

	final char keyValueSeparator;
	private final char entrySeparator;
	private final char valueSeparator;

	public Separators() {
		this((byte) 0);
	}

	private Separators(byte b) {
		this.keyValueSeparator = ':';
		this.entrySeparator = ',';
		this.valueSeparator = ',';
	}

}
