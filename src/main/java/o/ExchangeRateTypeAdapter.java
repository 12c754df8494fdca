package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for CurrencyConversion. Writing emits three fields in a fixed order, and reading
 * accepts the same three in any order, skipping unknown ones.
 */
public final class ExchangeRateTypeAdapter extends TypeAdapter<CurrencyConversion> implements AdapterFactory {
    private Gson gson;
    private FieldWriter fieldWriter;
    private FieldIndexer fieldIndexer;

    public ExchangeRateTypeAdapter(Gson gson, FieldIndexer fieldIndexer, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, CurrencyConversion currencyConversion) throws IOException {
        CurrencyConversion model = currencyConversion;
        // A null model is written as JSON null rather than as an empty object.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gsonInstance = this.gson;
        FieldWriter writer = this.fieldWriter;
        jsonWriter.beginObject();
        String str = model.currency;
        // Field names go through the shared writer by index. The read side maps currency,
        // exchangeRate and totalTransactionAmount to different indexes (15, 20, 8).
        writer.writeFieldName(jsonWriter, 25);
        jsonWriter.value(model.currency);
        Double d = model.exchangeRate;
        writer.writeFieldName(jsonWriter, 3);
        // Numbers are written through a Double adapter, so a null rate is written through that
        // adapter instead of being dropped here.
        AdapterHelper.adapterFor(gsonInstance, Double.class, model.exchangeRate).write(jsonWriter, model.exchangeRate);
        Double d2 = model.totalTransactionAmount;
        writer.writeFieldName(jsonWriter, 19);
        AdapterHelper.adapterFor(gsonInstance, Double.class, model.totalTransactionAmount).write(jsonWriter, model.totalTransactionAmount);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final CurrencyConversion read(JsonReader jsonReader) throws IOException {
        JsonReader jsonReader2 = jsonReader;
        // A JSON null for the whole object is consumed and yields null, not an empty model.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        CurrencyConversion model = new CurrencyConversion();
        Gson gsonInstance = this.gson;
        FieldIndexer fieldIndexer = this.fieldIndexer;
        jsonReader2.beginObject();
        while (jsonReader2.hasNext()) {
            int readFieldIndex = fieldIndexer.readFieldIndex(jsonReader2);
            // Checked before dispatch so an explicit null clears the field instead of being passed
            // to a value reader.
            boolean z = jsonReader2.peek() != JsonToken.NULL;
            // Null values fall through to nextNull() after the field is cleared
            if (readFieldIndex != 8) {
                if (readFieldIndex != 15) {
                    if (readFieldIndex != 20) {
                        jsonReader2.skipValue();
                        continue;
                    } else if (z) {
                        model.exchangeRate = gsonInstance.getAdapter(Double.class).read(jsonReader2);
                        continue;
                    } else {
                        model.exchangeRate = null;
                    }
                } else if (z) {
                    // A boolean in the currency slot is kept as its text, e.g. true becomes
                    // "true", rather than failing.
                    model.currency = jsonReader2.peek() != JsonToken.BOOLEAN ? jsonReader2.nextString() : Boolean.toString(jsonReader2.nextBoolean());
                    continue;
                } else {
                    model.currency = null;
                }
            } else if (z) {
                model.totalTransactionAmount = gsonInstance.getAdapter(Double.class).read(jsonReader2);
                continue;
            } else {
                model.totalTransactionAmount = null;
            }
            // Reached only after a field was set to null; consumes the null token so the loop
            // stays aligned.
            jsonReader2.nextNull();
        }
        jsonReader2.endObject();
        return model;
    }
}
