/*
 * A Gson type adapter for DeviceInfo that hands the field work to the object itself. write passes
 * the Gson instance, the writer and the stored field writer to writeJson. read creates an empty
 * DeviceInfo and lets readJson fill it using the stored field reader. A JSON null maps to a Java
 * null in both directions.
 */
package common;

import com.ixvaza.onboardingAuthenticationServicePublic.DeviceInfoProvider;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DeviceInfoTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private JsonFieldReader ramSize;
    private JsonFieldWriter binding;

    public DeviceInfoTypeAdapter(Gson gson, JsonFieldReader ramSize, JsonFieldWriter binding) {
        this.gson = gson;
        this.ramSize = ramSize;
        this.binding = binding;
    }

    @Override
    public final void write(JsonWriter out, java.lang.Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        DeviceInfoProvider.DeviceInfo deviceInfo = (DeviceInfoProvider.DeviceInfo) value;

        // The object writes its own fields using the binding given at construction.
        deviceInfo.writeJson(gson, out, binding);
    }

    @Override
    public final java.lang.Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token is consumed so the reader moves past it before null is returned.
            in.skipValue();
            return null;
        }
        // A fresh instance is filled in place by readJson, not built from the parsed values.
        DeviceInfoProvider.DeviceInfo deserialized = new DeviceInfoProvider.DeviceInfo();
        deserialized.readJson(gson, in, ramSize);
        return deserialized;
    }
}
