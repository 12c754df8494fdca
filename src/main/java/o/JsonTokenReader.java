/*
 * Base class for a streaming JSON reader. Subclasses implement the token API (peek, begin and end,
 * and the next and skip calls), while this class keeps the nesting stack they share: scopes, names
 * and pathIndices are parallel per-depth arrays, and stackSize is the current depth. push grows
 * all three together, getPath renders them as a "$..." path, and fail attaches that path to an
 * error. writeQuoted and Selector encode names as quoted JSON bytes, so selectName can match them
 * against raw input.
 */
package o;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;

public abstract class JsonTokenReader implements Closeable {
    /**
     * Escape text indexed by ASCII code; a null slot means the character is copied as is.
     */
    private static final String[] REPLACEMENTS = new String[128];
    boolean htmlSafe;
    /**
     * The three stacks start at 32 levels and are doubled together by push when full.
     */
    String[] names = new String[32];
    int[] pathIndices = new int[32];
    int[] scopes = new int[32];
    boolean serializeNulls;
    /**
     * Number of stack levels in use; getPath reads entries 0 through stackSize minus 1.
     */
    int stackSize;

    public enum Token {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    public abstract Token peek() throws IOException;

    public abstract int selectName(Selector selector) throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract int nextInt() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract String nextName() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract String nextString() throws IOException;

    public abstract void skipName() throws IOException;

    public abstract void skipValue() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract boolean nextBoolean() throws IOException;

    static {
        for (int i = 0; i <= 31; i++) {
            REPLACEMENTS[i] = String.format("\\u%04x", new java.lang.Object[]{Integer.valueOf(i)});
        }
        String[] strArr = REPLACEMENTS;
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
    }

    public static JsonTokenReader create(okio.BufferedSource bufferedSource) {
        return new JsonSourceReader(bufferedSource);
    }

    JsonTokenReader() {
    }

    /**
     * The capacity goes 32, 64, 128, 256; a push at depth 256 throws instead of growing, so
     * nesting is capped at 256 levels.
     */
    final void push(int i) {
        int i2 = this.stackSize;
        int[] iArr = this.scopes;
        if (i2 == iArr.length) {
            if (i2 == 256) {
                StringBuilder sb = new StringBuilder();
                sb.append("Nesting too deep at ");
                sb.append(getPath());
                throw new JsonStructureException(sb.toString());
            }
            this.scopes = Arrays.copyOf(iArr, iArr.length << 1);
            String[] strArr = this.names;
            this.names = (String[]) Arrays.copyOf(strArr, strArr.length << 1);
            int[] iArr2 = this.pathIndices;
            this.pathIndices = Arrays.copyOf(iArr2, iArr2.length << 1);
        }
        int[] iArr3 = this.scopes;
        int i3 = this.stackSize;
        this.stackSize = i3 + 1;
        iArr3[i3] = i;
    }

    /**
     * This method always throws. The return type lets callers write throw fail(...) so the
     * compiler treats that path as ending.
     */
    final JsonReadException fail(String str) throws JsonReadException {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" at path ");
        sb.append(getPath());
        throw new JsonReadException(sb.toString());
    }

    /**
     * Walks the stack from the bottom. Scope codes 1 and 2 add [index], codes 3 to 5 add "." plus
     * the name if one is set, and other codes add nothing. For example, scopes [3, 1] with
     * names[0] = "items" and pathIndices[1] = 2 give "$.items[2]".
     */
    public final String getPath() {
        int i = this.stackSize;
        int[] iArr = this.scopes;
        String[] strArr = this.names;
        int[] iArr2 = this.pathIndices;
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            if (!(i3 == 1 || i3 == 2)) {
                if (i3 == 3 || i3 == 4 || i3 == 5) {
                    sb.append('.');
                    String str = strArr[i2];
                    if (str != null) {
                        sb.append(str);
                    }
                }
            } else {
                sb.append('[');
                sb.append(iArr2[i2]);
                sb.append(']');
            }
        }
        return sb.toString();
    }

    // Writes the value as a quoted JSON string, escaping control and line separator characters.
    static void writeQuoted(BufferedSink sink, String str) throws IOException {
        String[] strArr = REPLACEMENTS;
        sink.writeByte(34);
        int length = str.length();
        int i2 = 0;
        // i2 marks the start of the run not yet written; each escape first flushes that run in one
        // call. For example, "a\tb" writes "a", then "\t", then "b".
        for (int i3 = 0; i3 < length; i3++) {
            char charAt = str.charAt(i3);
            String str2;
            if (charAt < 128) {
                str2 = strArr[charAt];
                if (str2 == null) {
                    continue;
                }
            } else if (charAt == 8232) {
                str2 = "\\u2028";
            } else if (charAt == 8233) {
                str2 = "\\u2029";
            } else {
                continue;
            }
            if (i2 < i3) {
                sink.writeUtf8(str, i2, i3);
            }
            sink.writeUtf8(str2);
            i2 = i3 + 1;
        }
        // Flushes the tail after the last escape, or the whole string when nothing needed
        // escaping.
        if (i2 < length) {
            sink.writeUtf8(str, i2, length);
        }
        sink.writeByte(34);
    }

    /**
     * Precomputed names for selectName: the plain names, plus an okio Options built from each
     * name's quoted UTF-8 form without the opening quote, so a name can be matched straight from
     * the source bytes.
     */
    public static final class Selector {
        final String[] names;
        final okio.Options options;

        private Selector(String[] strArr, okio.Options options) {
            this.names = strArr;
            this.options = options;
        }

        public static Selector of(String... strArr) {
            try {
                ByteString[] byteStringArr = new ByteString[strArr.length];
                Buffer buffer = new Buffer();
                for (int i = 0; i < strArr.length; i++) {
                    JsonTokenReader.writeQuoted(buffer, strArr[i]);
                    // Dropping the opening quote leaves name plus closing quote. Reading the byte
                    // string then empties the buffer for the next name.
                    buffer.readByte();
                    byteStringArr[i] = buffer.readByteString();
                }
                // The array is cloned, so later changes to the caller's array do not change the
                // names.
                return new Selector((String[]) strArr.clone(), okio.Options.of(byteStringArr));
            } catch (IOException e) {
                // Writing to an in-memory Buffer is not expected to fail, so an IOException here
                // is treated as impossible.
                throw new AssertionError(e);
            }
        }
    }
}
