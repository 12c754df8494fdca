/*
 * Enum of three constants, SOURCE, TRANSFORMED and NONE, with no fields or methods.
 */
package o;

public enum ResultSource {
    SOURCE,
    TRANSFORMED,
    NONE
}
