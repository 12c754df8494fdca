/*
 * Adds nothing to TimeFormatPrinter and serves only as a named subtype.
 */
package o;

public interface Printer extends TimeFormatPrinter {}
