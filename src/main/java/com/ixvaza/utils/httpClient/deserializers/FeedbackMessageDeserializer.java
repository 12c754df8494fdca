package com.ixvaza.utils.httpClient.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ixvaza.model.FeedbackMessage;

import java.lang.reflect.Type;

/**
 * Reads one message of a feedback conversation by its field names.
 */
public class FeedbackMessageDeserializer implements JsonDeserializer<FeedbackMessage> {
    private static final Gson GSON = new Gson();

    @Override
    public FeedbackMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return GSON.fromJson(json, FeedbackMessage.class);
    }
}
