/*
 * One-method lookup mapping LookupKeys to a KeyedResult over T and Y.
 */
package support;

public interface KeyedLookup<T, Y> {
    KeyedResult<T, Y> lookup(LookupKeys keys);
}
