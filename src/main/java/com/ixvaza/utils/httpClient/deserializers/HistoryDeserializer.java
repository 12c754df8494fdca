/*
 * Lets Gson build an ordered map of history operations: deserialize turns the element it receives
 * back into JSON text and hands that text to HistoryOperationHelper.obtainOperationsFrom, whose
 * map it returns unchanged.
 */
package com.ixvaza.utils.httpClient.deserializers;

import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.HistoryOperationHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

@Deprecated
public class HistoryDeserializer implements JsonDeserializer<LinkedHashMap<String, HistoryOperation>> {

    @Override
    public LinkedHashMap<String, HistoryOperation> deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return HistoryOperationHelper.obtainOperationsFrom(json.toString());
    }
}
