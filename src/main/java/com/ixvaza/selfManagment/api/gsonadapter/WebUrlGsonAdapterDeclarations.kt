package com.ixvaza.selfManagment.api.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.network.host.Host
import o.TypedValue2
import java.lang.reflect.Type

/**
 * Reads the address of a self-management web page (deposits, supplier payments, lendings): the
 * answer's url, or the answer itself when it is a plain string.
 */
object WebUrlGsonAdapterDeclarations {

    class WebUrlDeserializer : JsonDeserializer<Host.RealHost> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Host.RealHost {
            val url = when {
                json.isJsonPrimitive -> json.asString
                json.isJsonObject && json.asJsonObject.has("url") -> json.asJsonObject.get("url").asString
                else -> throw JsonParseException("No web address in $json")
            }
            return Host.RealHost(url, URLUtilEndpointValidator(), null)
        }
    }

    fun getDeserializers(): List<TypedValue2> =
        listOf(TypedValue2(Host.RealHost::class.java, WebUrlDeserializer()))
}
