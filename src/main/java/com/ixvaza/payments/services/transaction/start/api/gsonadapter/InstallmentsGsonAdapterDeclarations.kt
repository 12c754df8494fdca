package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.payments.services.transaction.start.model.InstallmentTag
import com.ixvaza.payments.services.transaction.start.model.InstallmentType
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentDto
import java.lang.reflect.Type

/** Reads one installment option of the transaction start answer (keys: the property names). */
object InstallmentsGsonAdapterDeclarations {

    class InstallmentDeserializer : JsonDeserializer<InstallmentDto> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): InstallmentDto {
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: throw JsonParseException("installment is not an object")
            fun value(name: String) = obj.get(name)?.takeUnless { it.isJsonNull } ?: throw JsonParseException("missing $name")
            fun optional(name: String) = obj.get(name)?.takeUnless { it.isJsonNull }
            return try {
                InstallmentDto(
                    type = InstallmentType.valueOf(value("type").asString),
                    name = value("name").asString,
                    amountWithInterest = value("amountWithInterest").asDouble,
                    financialRate = optional("financialRate")?.asDouble ?: 0.0,
                    installmentId = value("installmentId").asInt,
                    quantity = value("quantity").asInt,
                    gwInstallment = value("gwInstallment").asInt,
                    receivingAmount = value("receivingAmount").asDouble,
                    paymentPlanCode = optional("paymentPlanCode")?.asInt,
                    tag = optional("tag")?.asString?.let { InstallmentTag.valueOf(it) } ?: InstallmentTag.NONE
                )
            } catch (e: IllegalArgumentException) {
                throw JsonParseException(e)
            }
        }
    }
}
