/*
 * Operations a schema supplies for values of type T: creating, merging, completeness checks,
 * freezing, sizing, hashing, comparing, and reading or writing through streams or byte ranges.
 */
package common;

import java.io.IOException;

public interface ValueSchema<T> {
    T createInstance();

    void merge(T target, T source);

    boolean isComplete(T value);

    void freeze(T value);

    int computeSize(T value);

    void read(T value, InputReader input, ReadOptions options) throws IOException;

    void write(T value, OutputWriter output) throws IOException;

    int computeHash(T value);

    /**
     * Decodes from data between offset and limit, keeping decoder progress in state.
     */
    void read(T value, byte[] data, int offset, int limit, ByteDecoder.DecodeState state) throws IOException;

    boolean contentEquals(T first, T second);
}
