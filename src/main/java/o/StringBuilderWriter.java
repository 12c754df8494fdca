/*
 * A Writer that gathers all output in one in-memory StringBuilder, which toString returns. close
 * and flush do nothing, so writing after close still works.
 */
package o;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    private final StringBuilder builder;

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() {
    }

    public StringBuilderWriter() {
        this.builder = new StringBuilder();
    }

    public StringBuilderWriter(byte b) {
        // Starts the builder with room for 4 chars; it still grows as text is added.
        this.builder = new StringBuilder(4);
    }

    @Override // java.io.Writer
    public final Writer append(char c) {
        this.builder.append(c);
        return this;
    }

    @Override // java.io.Writer
    public final Writer append(CharSequence charSequence) {
        this.builder.append(charSequence);
        return this;
    }

    @Override // java.io.Writer
    public final Writer append(CharSequence charSequence, int i, int i2) {
        // Here i and i2 are start and end positions, e.g. append("hello", 1, 3) adds "el".
        this.builder.append(charSequence, i, i2);
        return this;
    }

    @Override // java.io.Writer
    public final void write(String str) {
        // A null string is ignored, whereas append(null) adds the text "null".
        if (str != null) {
            this.builder.append(str);
        }
    }

    @Override // java.io.Writer
    public final void write(char[] cArr, int i, int i2) {
        if (cArr != null) {
            // Here i is an offset and i2 a count, e.g. ({'a','b','c'}, 1, 2) adds "bc"; the
            // inherited write(int) also comes through here.
            this.builder.append(cArr, i, i2);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.builder.toString();
    }
}
