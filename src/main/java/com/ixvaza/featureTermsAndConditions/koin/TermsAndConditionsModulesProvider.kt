/*
 * Gathers the feature's Koin modules and its JSON type adapters so a host can register them all in
 * one place: `modules` lists four modules to load at startup, and `deserializers` pairs each model
 * type with its adapter through TypedValue2.create.
 */
package com.ixvaza.featureTermsAndConditions.koin

import com.ixvaza.featureTermsAndConditions.api.deserializer.TermsAndConditionsDeserializer
import com.ixvaza.featureTermsAndConditions.api.deserializer.TermsAndConditionsErrorDeserializer
import com.ixvaza.featureTermsAndConditions.api.deserializer.TermsAndConditionsInformationDeserializer
import com.ixvaza.featureTermsAndConditions.api.model.TermsAndConditionsError
import com.ixvaza.featureTermsAndConditions.api.model.TyCFeatureAcceptanceData
import com.ixvaza.featureTermsAndConditions.api.model.TyCLoginAcceptanceData
import com.ixvaza.featureTermsAndConditions.api.serializer.TyCFeatureAcceptanceDataSerializer
import com.ixvaza.featureTermsAndConditions.api.serializer.TyCLoginAcceptanceDataSerializer
import org.koin.core.module.Module
import o.TypedValue2
import support.TermsAndConditionsData
import o.TermsAndConditionsInformation

object TermsAndConditionsModulesProvider {

    /**
     * The custom getter builds a new list on every read, but the module values it holds are the
     * same top-level objects each time.
     */
    val modules: List<Module> get() = listOf(
        navigationModule,
        repositoryModule,
        serviceModule,
        viewModelModule
    )

    /**
     * This is also recomputed on each read, so every access creates fresh adapter instances. The
     * type argument of each create call names the class that adapter handles, and the list mixes
     * reading and writing adapters.
     */
    val deserializers get() = listOf(
        TypedValue2.create<TermsAndConditionsData>(TermsAndConditionsDeserializer()),
        TypedValue2.create<TermsAndConditionsInformation>(TermsAndConditionsInformationDeserializer()),
        TypedValue2.create<TyCLoginAcceptanceData>(TyCLoginAcceptanceDataSerializer()),
        TypedValue2.create<TyCFeatureAcceptanceData>(TyCFeatureAcceptanceDataSerializer()),
        TypedValue2.create<TermsAndConditionsError>(TermsAndConditionsErrorDeserializer())

    )

}
