package com.ixvaza.payments.services.installmentsImplementation.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixvaza.payments.services.installmentsImplementation.api.models.ConfirmRequestData
import com.ixvaza.payments.services.installmentsImplementation.api.models.PaymentPlansDto
import com.ixvaza.payments.services.installmentsImplementation.api.models.PlanDto
import com.ixvaza.payments.services.installmentsImplementation.api.models.RequestRequiredData
import com.ixvaza.payments.services.installmentsPublic.models.CardData
import com.ixvaza.payments.services.transaction.start.model.InstallmentType
import com.telvavel.ixvaza.core.JsonApi
import java.lang.reflect.Type

/**
 * Reads the payment plans answer and writes the plans and confirmation requests (keys: the property
 * names). The answers are read from their JSON:API attributes, or from the object itself when it has none.
 */
internal object InstallmentsGsonAdapterDeclarations {

    class PaymentPlansDtoDeserializer : JsonDeserializer<PaymentPlansDto> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PaymentPlansDto {
            val obj = attributesOf(json, "payment plans")
            val card = value(obj, "cardData").takeIf { it.isJsonObject }?.asJsonObject
                ?: throw JsonParseException("cardData is not an object")
            val plans = value(obj, "plans").takeIf { it.isJsonArray }?.asJsonArray
                ?: throw JsonParseException("plans is not an array")
            return PaymentPlansDto(
                cardData = CardData(
                    bin = value(card, "bin").asString,
                    scheme = value(card, "scheme").asString,
                    type = value(card, "type").asString
                ),
                plans = plans.map { plan -> context!!.deserialize<PlanDto>(plan, PlanDto::class.java) }
            )
        }
    }

    class PlanDtoDeserializer : JsonDeserializer<PlanDto> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PlanDto {
            val obj = attributesOf(json, "plan")
            return try {
                PlanDto(
                    id = value(obj, "id").asString,
                    description = value(obj, "description").asString,
                    installment = value(obj, "installment").asInt,
                    type = InstallmentType.valueOf(value(obj, "type").asString),
                    amount = value(obj, "amount").asDouble,
                    totalFinancialCost = value(obj, "totalFinancialCost").asDouble
                )
            } catch (e: IllegalArgumentException) {
                throw JsonParseException(e)
            }
        }
    }

    class RequestRequiredDataSerializer : JsonSerializer<RequestRequiredData> {
        override fun serialize(src: RequestRequiredData, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply { addProperty("amount", src.amount) }
    }

    class ConfirmRequestDataSerializer : JsonSerializer<ConfirmRequestData> {
        override fun serialize(src: ConfirmRequestData, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply { addProperty("planId", src.planId) }
    }

    private fun attributesOf(json: JsonElement?, name: String): JsonObject {
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: throw JsonParseException("$name is not an object")
        return JsonApi.getAttributeDataFromObj(obj)
    }

    private fun value(obj: JsonObject, name: String): JsonElement =
        obj.get(name)?.takeUnless { it.isJsonNull } ?: throw JsonParseException("missing $name")
}
