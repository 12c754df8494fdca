/*
 * Koin module that binds LegacyLoginRepository to RepositoryFactory, building a new instance per
 * request.
 */
package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di

import com.ixvaza.onboardingLoginLegacyRepositoryPublic.LegacyLoginRepository
import org.koin.dsl.module

val repositoryModule =
    module {
        factory<LegacyLoginRepository>(definition = RepositoryFactory)
    }
