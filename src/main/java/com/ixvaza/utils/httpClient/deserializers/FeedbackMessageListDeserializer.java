package com.ixvaza.utils.httpClient.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ixvaza.model.FeedbackMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the messages of a feedback conversation: a JSON array of messages, or an object that holds
 * that array.
 */
public class FeedbackMessageListDeserializer implements JsonDeserializer<ArrayList<FeedbackMessage>> {
    private final FeedbackMessageDeserializer messageDeserializer = new FeedbackMessageDeserializer();

    @Override
    public ArrayList<FeedbackMessage> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonArray array = null;
        if (json.isJsonArray()) {
            array = json.getAsJsonArray();
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : json.getAsJsonObject().entrySet()) {
                if (member.getValue().isJsonArray()) {
                    array = member.getValue().getAsJsonArray();
                    break;
                }
            }
        }
        if (array == null) {
            throw new JsonParseException("No feedback messages in " + json);
        }
        ArrayList<FeedbackMessage> messages = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            messages.add(messageDeserializer.deserialize(element, FeedbackMessage.class, context));
        }
        return messages;
    }
}
