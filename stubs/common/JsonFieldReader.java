package common;

import com.google.gson.stream.JsonReader;

/**
 * Stand-in for the obfuscator's Gson field-name table on the reading side: it would map the next JSON name
 * to the index of the field in its hidden name table. The names are hidden, so it decodes none and throws.
 */
public class JsonFieldReader {
    public int nextFieldIndex(JsonReader reader) {
        throw new UnsupportedOperationException("hidden string: field names not decoded");
    }
}
