package com.ixvaza.libraries.util;

public class StringUtils {

	/**
	 * Completa los String con el caracter deseado
	 * Ejemplo: Con val = "1234567", size = 12 y ch = '0'
	 * retorna "000001234567".
	 */
	public static final String padLeft(String val, int size, char ch) {
		final StringBuffer dest = new StringBuffer(val);

		while (dest.length() < size)
			dest.insert(0, ch);

		return dest.toString();
	}

	public static final String padRight(String val, int size, char ch) {
		final StringBuffer dest = new StringBuffer(val);

		while (dest.length() < size)
			dest.append(ch);

		return dest.toString();
	}
}
