package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.api

import com.google.gson.GsonBuilder
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di.gsonAdapterApplierModule
import com.model.ixvaza.model.MaterialLoginData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication

/** Log in: the login answer is one flat object, read whole into the credentials, the currency settings and the reader settings. */
class MaterialLoginDeserializerTest {

    @Test
    fun oneAnswerFillsAllThreeParts() {
        val applier = koinApplication { modules(gsonAdapterApplierModule) }.koin
            .get<GsonAdapterApplier>(named("MaterialLoginDataGsonAdapter"))
        val gson = GsonBuilder().also { applier.apply(it) }.create()

        val data = gson.fromJson("""{"cacheHit":42,"amount":150.5,"userId":"u-42","firstName":"Ana",
            "currency":{"info":{"code":"ARS","symbol":"$","exponent":"TWO"}}}""", MaterialLoginData::class.java)

        assertEquals(42, data.credentials.cacheHit)
        assertEquals(150.5, data.currencyConfig.amount, 0.0)
        assertEquals("u-42" to "Ana", data.readerSettings.userId to data.readerSettings.firstName)
    }
}
