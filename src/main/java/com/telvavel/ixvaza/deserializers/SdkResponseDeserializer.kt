package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.model.SdkResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class SdkResponseDeserializer : JsonDeserializer<SdkResponse> {
    private companion object

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     *
     * <p>In the implementation of this call-back method, you should consider invoking
     * [JsonDeserializationContext.deserialize] method to create objects
     * for any non-trivial field of the returned object. However, you should never invoke it on the
     * the same type passing `json` since that will cause an infinite loop (Gson will call your
     * call-back method again).</p>
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     *
     * @return a deserialized object of the specified type typeOfT which is a subclass of T
     *
     * @throws JsonParseException if json is not in the expected format of typeOfT
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SdkResponse {
        val asJsonObject: JsonObject = json.asJsonObject
        if (asJsonObject.has("sdk")) {
            return SdkResponse(asJsonObject.get("sdk").asJsonObject)
        }
        return SdkResponse(asJsonObject)
    }
}
