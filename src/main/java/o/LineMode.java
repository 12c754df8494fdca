/*
 * Enumerates three line modes: blank line, block and in-line.
 */
package o;

public enum LineMode {
    BLANK_LINE,
    BLOCK,
    IN_LINE
}
