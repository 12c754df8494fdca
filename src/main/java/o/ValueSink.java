/*
 * ValueSource that can also store a typed value under a Key.
 */
package o;

public interface ValueSink extends ValueSource {
	<ValueT> void set(ValueSource.Key<ValueT> key, ValueT value);
}
