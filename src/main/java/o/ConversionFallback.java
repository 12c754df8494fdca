/*
 * Four choices for a conversion that cannot proceed: fail, try converting, null or empty.
 */
package o;

public enum ConversionFallback {
    Fail,
    TryConvert,
    AsNull,
    AsEmpty
}
