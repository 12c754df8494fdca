package com.ixvaza.featureBuyReader.model.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.featureBuyReader.model.BuyReaderURL
import java.lang.reflect.Type

/**
 * Reads the buy-a-reader address: the answer's url, or the answer itself when it is a plain string
 * (as the other web page addresses are read).
 */
object BuyReaderURLGsonAdapterAppliers {

    class BuyReaderURLDeserializer : JsonDeserializer<BuyReaderURL> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BuyReaderURL {
            val url = when {
                json.isJsonPrimitive -> json.asString
                json.isJsonObject && json.asJsonObject.has(URL) -> json.asJsonObject.get(URL).asString
                else -> throw JsonParseException("No buy reader address")
            }
            return BuyReaderURL(url)
        }
    }

    fun getJsonAdapters(): List<GsonAdapterApplier> =
        listOf(GsonAdapterApplier(BuyReaderURL::class.java, BuyReaderURLDeserializer()))

    private const val URL = "url"
}
