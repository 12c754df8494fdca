package o;

import com.google.gson.TypeAdapter;

/**
 * Stand-in for the obfuscator's Gson runtime adapter that RuntimeTypeAdapters counts as reflective beside Gson's own
 * reflective adapter: a runtime type's adapter of this kind gives way to the declared type's own adapter. Nothing
 * here makes one, so only Gson's reflective adapters give way.
 */
public abstract class JsonAdapterTypeAdapter<T> extends TypeAdapter<T> {
}
