/*
 * Binds SocialTipRepository in Koin to an implementation wrapping a SocialTipNetworkApi built by a
 * ServiceGenerator that must already be registered.
 */
package com.ixvaza.featureSocialTip.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureSocialTip.api.network.SocialTipNetworkApi
import com.ixvaza.featureSocialTip.repository.SocialTipRepository
import com.ixvaza.featureSocialTip.repository.SocialTipRepositoryApi
import org.koin.core.module.Module

val repositoryModule = Module(false).apply {
    // As a factory, this block runs again on every request.
    factory<SocialTipRepository> {
        SocialTipRepositoryApi(
            get<ServiceGenerator>().createService(SocialTipNetworkApi::class.java)
        )
    }
}
