/*
 * Enum with exactly two constants and no state.
 */
package o;

public enum Consumer {
    PROTO2,
    PROTO3
}
