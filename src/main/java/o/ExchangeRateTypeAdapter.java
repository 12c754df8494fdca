/*
 * Converts CurrencyConversion objects to and from JSON for Gson, covering the currency, the
 * exchange rate and the total transaction amount. Writing emits names through a JsonFieldWriter by
 * numeric id. Reading uses a JsonFieldReader that turns each incoming name into an index, then
 * dispatches on that index. The shared Gson instance supplies the Double adapters in both
 * directions. A null model is written as JSON null, and a JSON null reads back as a null model.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import common.JsonFieldReader;
import common.JsonFieldWriter;
import common.OptimizedTypeAdapter;

import java.io.IOException;

public final class ExchangeRateTypeAdapter extends TypeAdapter<CurrencyConversion> implements OptimizedTypeAdapter {
    private Gson gson;
    /**
     * Writing and reading use separate index tables held by fieldWriter and fieldIndexer, so the
     * ids passed in write need not match the indices tested in read.
     */
    private JsonFieldWriter fieldWriter;
    private JsonFieldReader fieldIndexer;

    public ExchangeRateTypeAdapter(Gson gson, JsonFieldReader fieldIndexer, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, CurrencyConversion currencyConversion) throws IOException {
        CurrencyConversion model = currencyConversion;
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gsonInstance = this.gson;
        JsonFieldWriter writer = this.fieldWriter;
        jsonWriter.beginObject();
        String str = model.getCurrency();
        writer.writeName(jsonWriter, 25);
        jsonWriter.value(model.getCurrency());
        Double d = model.getExchangeRate();
        writer.writeName(jsonWriter, 3);
        // The Double is written through the adapter RuntimeTypeAdapters chooses for the Gson
        // instance and the current value, not through a fixed adapter.
        RuntimeTypeAdapters.runtimeAdapter(gsonInstance, Double.class, model.getExchangeRate()).write(jsonWriter, model.getExchangeRate());
        Double d2 = model.getTotalTransactionAmount();
        writer.writeName(jsonWriter, 19);
        RuntimeTypeAdapters.runtimeAdapter(gsonInstance, Double.class, model.getTotalTransactionAmount()).write(jsonWriter, model.getTotalTransactionAmount());
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final CurrencyConversion read(JsonReader jsonReader) throws IOException {
        JsonReader jsonReader2 = jsonReader;
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        // Fields absent from the JSON keep whatever defaults the no-argument CurrencyConversion
        // constructor sets.
        CurrencyConversion model = new CurrencyConversion();
        Gson gsonInstance = this.gson;
        JsonFieldReader fieldIndexer = this.fieldIndexer;
        jsonReader2.beginObject();
        while (jsonReader2.hasNext()) {
            int readFieldIndex = fieldIndexer.nextFieldIndex(jsonReader2);
            // Records whether the value is non-null before dispatch, because each branch must
            // either read a real value or clear the field and consume the null.
            boolean z = jsonReader2.peek() != JsonToken.NULL;
            // Null values fall through to nextNull() after the field is cleared
            if (readFieldIndex != 8) {
                if (readFieldIndex != 15) {
                    if (readFieldIndex != 20) {
                        // Unrecognised names have their values skipped whole, so extra keys in the
                        // input, including nested objects, are tolerated.
                        jsonReader2.skipValue();
                        continue;
                    } else if (z) {
                        model.setExchangeRate(gsonInstance.getAdapter(Double.class).read(jsonReader2));
                        continue;
                    } else {
                        model.setExchangeRate(null);
                    }
                } else if (z) {
                    // Accepts a boolean as well as a string for the currency; a JSON true is
                    // stored as "true". Gson's nextString also returns a number token as its text.
                    model.setCurrency(jsonReader2.peek() != JsonToken.BOOLEAN ? jsonReader2.nextString() : Boolean.toString(jsonReader2.nextBoolean()));
                    continue;
                } else {
                    model.setCurrency(null);
                }
            } else if (z) {
                model.setTotalTransactionAmount(gsonInstance.getAdapter(Double.class).read(jsonReader2));
                continue;
            } else {
                model.setTotalTransactionAmount(null);
            }
            jsonReader2.nextNull();
        }
        // Consumes the closing brace; it is reached only after hasNext reports no more members.
        jsonReader2.endObject();
        return model;
    }
}
