/*
 * Maps a JSON object straight onto HistorySummary using Gson's default field binding, with no
 * custom conversion.
 */
package com.ixvaza.utils.httpClient.deserializers;

import com.ixvaza.view.HistorySummary;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

@Deprecated
public class SummaryDeserializer implements JsonDeserializer<HistorySummary> {
        @Override
        public HistorySummary deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A non-object element makes getAsJsonObject throw IllegalStateException before any
            // mapping happens.
            JsonObject jsonObject = json.getAsJsonObject();
            // A plain Gson has no adapter for HistorySummary, so this parse cannot call back into
            // this deserializer and recurse.
            Gson gson = new Gson();
            HistorySummary returnSummary = gson.fromJson(jsonObject, HistorySummary.class);
            return returnSummary;
        }
}
