package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.model.ixvaza.model.MaterialLoginData
import model.DefaultCurrencyProvider
import o.CurrencyConfig
import o.ReaderSettings2 as LoginCredentials
import o.ReaderSettings
import java.lang.reflect.Type

object MaterialLoginDataGsonAdapterDeclarations {

    /**
     * Flat JSON is split into three objects because each part picks only the fields it declares
     * from the same object.
     */
    class MaterialLoginDeserializer : JsonDeserializer<MaterialLoginData> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
                : MaterialLoginData {

            // The same JSON object is read into each of the three parts.
            val credentials: LoginCredentials? = context.deserialize(json, LoginCredentials::class.java)
            val currencyConfig: CurrencyConfig? = context.deserialize(json, CurrencyConfig::class.java)
            // The merchant's currency (currency) is also kept as the Currency2 that most of its readers take.
            currencyConfig?.apply { defaultCurrency = DefaultCurrencyProvider.getInstance().getCurrencyFor(currency.info.code) }
            val readerSettings: ReaderSettings? = context.deserialize(json, ReaderSettings::class.java)

            // Any part that Gson returns as null makes the !! throw a NullPointerException here,
            // so the whole login payload fails rather than building a partial MaterialLoginData.
            return MaterialLoginData(credentials!!, currencyConfig!!, readerSettings!!)
        }
    }

}
