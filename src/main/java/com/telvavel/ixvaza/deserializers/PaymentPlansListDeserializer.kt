package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan
import java.lang.reflect.Type

/**
 * Reads the payment methods' plans, each by Gson's reading of the model.
 */
class PaymentPlansListDeserializer : JsonDeserializer<ArrayList<PaymentMethodPlan>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ArrayList<PaymentMethodPlan> =
        json.asJsonArray.mapNotNullTo(ArrayList()) { context.deserialize<PaymentMethodPlan>(it, PaymentMethodPlan::class.java) }
}
