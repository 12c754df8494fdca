package com.ixvaza.featureVoucherConfig.api

import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The voucher types answer is read by the feature's own deserializer (VoucherTypesGsonAdapterDeclarations), which
 * Gson applies only to the exact type it is registered for: the type Retrofit asks the converter for (the success
 * type of the call's NetworkResponse, as NetworkResponseAdapterFactory takes it) must be that one.
 */
class VoucherConfigApiInterfaceTest {

    @Test
    fun theVoucherTypesAnswerGoesThroughTheFeaturesDeserializer() {
        val builder = GsonBuilder()
        VoucherTypesGsonAdapterDeclarations.getDeserializers().forEach { it.apply(builder) }
        val gson = builder.create()

        val call = VoucherConfigApiInterface::class.java.methods.single { it.name == "getVoucherTypes" }
        val answer = upper((call.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0])
        val success = upper((answer as ParameterizedType).actualTypeArguments[1])

        val adapter = gson.getAdapter(TypeToken.get(success))
        assertTrue("$success read by $adapter", adapter is TreeTypeAdapter<*>)
    }

    // Retrofit's own unwrapping: a continuation's <? super T> gives T, a <? extends T> gives T
    private fun upper(type: Type): Type = when {
        type is WildcardType && type.lowerBounds.isNotEmpty() -> type.lowerBounds[0]
        type is WildcardType -> type.upperBounds[0]
        else -> type
    }
}
