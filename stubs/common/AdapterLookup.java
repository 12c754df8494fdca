package common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The obfuscator's Gson runtime lookup of a value's adapter, handed on to Gson's own getAdapter.
 */
public final class AdapterLookup {
    private AdapterLookup() {
    }

    public static <T> TypeAdapter<T> adapterFor(Gson gson, Class<T> type, T value) {
        return gson.getAdapter(type);
    }
}
