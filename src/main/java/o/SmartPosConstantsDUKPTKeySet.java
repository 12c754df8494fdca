/*
 * Converts DeviceInfoProvider.Device values to and from JSON for Gson, with the device object
 * doing the field work itself. A null value is written as JSON null, and a JSON null token reads
 * back as null. Otherwise writing hands the writer and the write helper to the device, and reading
 * builds an empty device that fills itself from the reader using the Gson instance and the read
 * helper.
 */
package o;

import com.ixvaza.onboardingAuthenticationServicePublic.DeviceInfoProvider;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for {@link DeviceInfoProvider.Device}; the device reads and writes its own fields.
 */
public final class SmartPosConstantsDUKPTKeySet extends TypeAdapter<java.lang.Object> implements accesscheckValue {
    private getDeviceRamSizeKb readHelper;
    private Gson gson;
    private ActivityReadersUpdateBinding writeHelper;

    public SmartPosConstantsDUKPTKeySet(Gson gson, getDeviceRamSizeKb adapter, ActivityReadersUpdateBinding readersUpdate) {
        this.gson = gson;
        this.readHelper = adapter;
        this.writeHelper = readersUpdate;
    }

    @Override
    public final void write(JsonWriter jsonWriter, java.lang.Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        ((DeviceInfoProvider.Device) value).JCERSAPublicKey(jsonWriter, this.writeHelper);
    }

    @Override
    public final java.lang.Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed with skipValue rather than only peeked, so the reader sits
        // past it when control returns to Gson.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DeviceInfoProvider.Device device = new DeviceInfoProvider.Device();
        device.addByteArrays(this.gson, jsonReader, this.readHelper);
        return device;
    }
}
