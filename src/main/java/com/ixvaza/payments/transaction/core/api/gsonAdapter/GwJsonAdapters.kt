package com.ixvaza.payments.transaction.core.api.gsonAdapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixvaza.cps.model.model.AccountType
import com.ixvaza.others.dates.toIso8601String
import com.ixvaza.payments.transaction.model.Taxes
import com.ixvaza.payments.transaction.model.gateway.GwAmount
import com.ixvaza.payments.transaction.model.gateway.GwBillingInfo
import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.ixvaza.payments.transaction.model.gateway.GwCardInfo
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwContext
import com.ixvaza.payments.transaction.model.gateway.GwEntryMode
import com.ixvaza.payments.transaction.model.gateway.GwPaymentMethod
import com.ixvaza.payments.transaction.model.gateway.GwReaderType
import com.ixvaza.payments.transaction.model.gateway.GwRefund
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataItem
import com.ixvaza.payments.transaction.model.gateway.GwTerminalCapabilities
import java.lang.reflect.Type
import org.joda.time.DateTimeZone

/*
 * The gateway's JSON adapters that the Koin definitions of koinDI register. They write each value
 * under its property name and let the
 * context serialize nested values, so the other registered adapters apply to them.
 */

/** Adds each non-null value, serialized through the context, under its name. */
private fun JsonSerializationContext.objectOf(vararg fields: Pair<String, Any?>) = JsonObject().also { json ->
    fields.forEach { (name, value) -> if (value != null) json.add(name, serialize(value)) }
}

private fun JsonElement.optionalString(name: String): String? =
    asJsonObject.get(name)?.takeUnless { it.isJsonNull }?.asString

private fun JsonElement.requiredString(name: String): String =
    optionalString(name) ?: throw JsonParseException("missing $name")

class GwSaleJsonAdapter : JsonSerializer<GwSale> {
    override fun serialize(src: GwSale, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "applicationKey" to src.applicationKey, "billingInfo" to src.billingInfo, "context" to src.context,
        "dateTime" to src.dateTime.toIso8601String(DateTimeZone.UTC), "merchant" to src.merchant, "paymentMethod" to src.paymentMethod,
        "refNumber" to src.refNumber, "terminalId" to src.terminalId, "timeZone" to src.timeZone, "externalData" to src.externalData,
    )
}

class GwRefundJsonAdapter : JsonSerializer<GwRefund> {
    override fun serialize(src: GwRefund, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "applicationKey" to src.applicationKey, "billingInfo" to src.billingInfo, "context" to src.context,
        "dateTime" to src.dateTime.toIso8601String(DateTimeZone.UTC), "merchant" to src.merchant, "parentRefNumber" to src.parentRefNumber,
        "paymentMethod" to src.paymentMethod, "refNumber" to src.refNumber, "terminalId" to src.terminalId,
        "timeZone" to src.timeZone, "externalData" to src.externalData,
    )
}

class GwConfirmationJsonAdapter : JsonSerializer<GwConfirmation> {
    override fun serialize(src: GwConfirmation, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        context.objectOf("applicationKey" to src.applicationKey, "refNumber" to src.refNumber)
}

class GwContextJsonAdapter : JsonSerializer<GwContext> {
    override fun serialize(src: GwContext, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "cardHolderAuthenticationMethod" to src.cardHolderAuthenticationMethod, "endUserInterface" to src.endUserInterface,
        "establishment" to src.establishment, "device" to src.device, "terminalCapabilities" to src.terminalCapabilities,
        "cardHolderAuthenticationEntity" to src.cardHolderAuthenticationEntity.name,
    )
}

class GwPaymentMethodJsonAdapter : JsonSerializer<GwPaymentMethod> {
    override fun serialize(src: GwPaymentMethod, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "cardInfo" to src.cardInfo, "entryMode" to src.entryMode, "paymentPlan" to src.paymentPlan, "accountType" to src.accountType,
    )
}

class GwCardInfoJsonAdapter : JsonSerializer<GwCardInfo> {
    override fun serialize(src: GwCardInfo, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "brand" to src.brand, "type" to src.type.name, "cvd" to src.cvd, "expDate" to src.expDate, "tlvData" to src.tlvData,
        "sensitiveData" to src.sensitiveData,
    )
}

class GwSensitiveDataItemJsonAdapter : JsonSerializer<GwSensitiveDataItem> {
    override fun serialize(src: GwSensitiveDataItem, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        context.objectOf("type" to src.type.name, "scheme" to src.scheme)
}

class GwEntryModeJsonAdapter : JsonSerializer<GwEntryMode> {
    override fun serialize(src: GwEntryMode, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "type" to src.type.name, "readWithContactless" to src.readWithContactless, "readWithFallback" to src.readWithFallback,
    )
}

class GwBillingInfoJsonAdapter : JsonSerializer<GwBillingInfo> {
    override fun serialize(src: GwBillingInfo, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "currency" to src.currency, "amount" to src.amount, "taxes" to src.taxes, "ticketNumber" to src.ticketNumber,
        "additionalAmounts" to src.additionalAmounts,
    )
}

class GwAmountTipJsonAdapter : JsonSerializer<GwAmount.Tip> {
    override fun serialize(src: GwAmount.Tip, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        context.objectOf("type" to "Tip", "amount" to src.amount)
}

class TaxesJsonAdapter : JsonSerializer<Taxes> {
    override fun serialize(src: Taxes, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        context.objectOf("breakDown" to context.objectOf("taxes" to src.breakDown.taxes))
}

class GwTerminalCapabilitiesJsonAdapter : JsonSerializer<GwTerminalCapabilities> {
    override fun serialize(src: GwTerminalCapabilities, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement = context.objectOf(
        "authentication" to src.authentication, "cardCaptureCapable" to src.cardCaptureCapable, "maxPinLength" to src.maxPinLength,
        "outputCapabilities" to src.outputCapabilities, "readingCapabilities" to src.readingCapabilities,
    )
}

class GwReaderTypeJsonAdapter : JsonSerializer<GwReaderType> {
    override fun serialize(src: GwReaderType, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(src.name)
}

class AccountTypeJsonAdapter : JsonSerializer<AccountType> {
    override fun serialize(src: AccountType, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(src.name)
}

class GwSaleResponseJsonAdapter : JsonDeserializer<GwSaleResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GwSaleResponse =
        GwSaleResponse(json.requiredString("authorizationCode"), json.optionalString("tlvs"))
}

class GwCancelResponseJsonAdapter : JsonDeserializer<GwCancelResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GwCancelResponse =
        GwCancelResponse(json.optionalString("authorizationCode"), json.optionalString("tlvs"))
}

class GwReversalResponseJsonAdapter : JsonDeserializer<GwReversalResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GwReversalResponse =
        GwReversalResponse(json.optionalString("tlvs"))
}
