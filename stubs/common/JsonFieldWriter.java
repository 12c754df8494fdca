package common;

import com.google.gson.stream.JsonWriter;

/**
 * Stand-in for the obfuscator's Gson field-name table on the writing side: it would write the name found at
 * an index of its hidden name table. The names are hidden, so it decodes none and throws.
 */
public class JsonFieldWriter {
    public void writeName(JsonWriter writer, int index) {
        throw new UnsupportedOperationException("hidden string: field names not decoded");
    }
}
