package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.api.MaterialLoginDataGsonAdapterDeclarations
import com.model.ixvaza.model.MaterialLoginData
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The login answer's deserializer, among the Gson adapters that the service generator collects. */
val gsonAdapterApplierModule = module {
    single(named("MaterialLoginDataGsonAdapter")) {
        GsonAdapterApplier.create<MaterialLoginData>(MaterialLoginDataGsonAdapterDeclarations.MaterialLoginDeserializer())
    }
}
