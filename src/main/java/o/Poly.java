/*
 * Converts SdkConfig objects to and from JSON for Gson, with field names handled as integer ids
 * instead of strings. On writing, binding emits each name from its id and an adapter is picked for
 * each nested value: analytics is written every time, while cuesMap and sdkVersionList are left
 * out when they are null. On reading, fieldIdReader turns each incoming name into an id and a
 * switch fills the matching field. JSON nulls, unknown names and nested values are each consumed
 * so the reader stays lined up with the stream.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import common.JsonFieldReader;
import common.JsonFieldWriter;
import common.OptimizedTypeAdapter;

public final class Poly extends TypeAdapter implements OptimizedTypeAdapter {

    /**
     * Supplies adapters for the nested FrequencySetting, list and map values in both directions.
     */
    private Gson gson;

    /**
     * Maps the next JSON property name to an integer id, which read switches on.
     */
    private JsonFieldReader fieldIdReader;

    /**
     * Writes a property name given its integer id, so write never spells out names itself.
     */
    private JsonFieldWriter binding;

    public Poly(Gson gsonIn, JsonFieldReader fieldIdReaderIn, JsonFieldWriter bindingIn) {
        this.gson = gsonIn;
        this.fieldIdReader = fieldIdReaderIn;
        this.binding = bindingIn;
    }

    @Override
    public final void write(JsonWriter writer, java.lang.Object valueObj) throws IOException {
        if (valueObj == null) {
            writer.nullValue();
            return;
        }
        SdkConfig value = (SdkConfig) valueObj;
        Gson gson = this.gson;
        JsonFieldWriter binding = this.binding;
        writer.beginObject();
        binding.writeName(writer, 23);
        // Unlike the other two fields, analytics has no null check, so its name is written under
        // id 23 even when the value is null and the chosen adapter has to write that null.
        TypeAdapter typeAdapter = RuntimeTypeAdapters.runtimeAdapter(gson, FrequencySetting.class, value.analytics);
        TypeAdapter analytics = typeAdapter;
        analytics.write(writer, value.analytics);
        // A null map or list is left out of the output entirely rather than written as a JSON
        // null.
        if (value.cuesMap != null) {
            binding.writeName(writer, 1);
            TypeAdapter typeAdapter1 = RuntimeTypeAdapters.runtimeAdapter(gson, new CuesMapType(), value.cuesMap);
            TypeAdapter cuesMap = typeAdapter1;
            cuesMap.write(writer, value.cuesMap);
        }
        if (value.sdkVersionList != null) {
            binding.writeName(writer, 18);
            TypeAdapter typeAdapter2 = RuntimeTypeAdapters.runtimeAdapter(gson, new StringListType(), value.sdkVersionList);
            TypeAdapter sdkVersionList = typeAdapter2;
            sdkVersionList.write(writer, value.sdkVersionList);
        }
        writer.endObject();
    }

    @Override
    public final java.lang.Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        Gson gson = this.gson;
        JsonFieldReader fieldIdReader = this.fieldIdReader;
        SdkConfig bitmapHunter2 = new SdkConfig();
        reader.beginObject();
        while (reader.hasNext()) {
            // These ids come from fieldIdReader's own table, so they need not match the ids
            // binding uses in write: here 1 fills analytics, 2 the version list and 19 the cues
            // map.
            int fieldId = fieldIdReader.nextFieldIndex(reader);
            // Peeked before the switch, so each case can tell a JSON null apart from a real value
            // without consuming anything.
            boolean isContain = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 1:
                    if (isContain) {
                        TypeAdapter typeAdapter = gson.getAdapter(FrequencySetting.class);
                        bitmapHunter2.analytics = (FrequencySetting) typeAdapter.read(reader);
                        // The adapter has already consumed the value, so continue skips the
                        // nextNull call below.
                        continue;
                    } else {
                        bitmapHunter2.analytics = null;
                        // Breaking out of the switch reaches nextNull, which consumes the JSON
                        // null token that was only peeked.
                        break;
                    }
                case 2:
                    if (isContain) {
                        TypeAdapter typeAdapter1 = gson.getAdapter(new StringListType());
                        bitmapHunter2.sdkVersionList = (List) typeAdapter1.read(reader);
                        continue;
                    } else {
                        bitmapHunter2.sdkVersionList = null;
                        break;
                    }
                case 19:
                    if (isContain) {
                        TypeAdapter typeAdapter2 = gson.getAdapter(new CuesMapType());
                        bitmapHunter2.cuesMap = (Map) typeAdapter2.read(reader);
                        continue;
                    } else {
                        bitmapHunter2.cuesMap = null;
                        break;
                    }
                default:
                    // Unknown ids skip their whole value, nested objects and arrays included, and
                    // then go on to the next name.
                    reader.skipValue();
                    continue;
            }
            reader.nextNull();
        }
        reader.endObject();
        return bitmapHunter2;
    }
}
