package com.ixvaza.featureTermsAndConditions.ui.viewmodel

import android.app.Application
import com.ixvaza.featureTermsAndConditions.koin.TermsAndConditionsModulesProvider
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepositoryApi
import com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import common.TermItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.dn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.appConfiguration
import support.backend
import support.double
import support.idleUntil
import support.services

/**
 * Accept terms and conditions (job 25): the screen's view model asks the backend for the feature's terms and shows the
 * first of them (its page is what the fragment loads in the web view).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsAndConditionsViewModelTest {

    @Test
    fun theFeaturesTermsAreLoadedAndTheFirstIsShown() {
        val backend = backend(200, """{"terms":[{"code":"tyc-qr","url":"https://t.example.test/qr","mandatory":true},
                    {"code":"tyc-promo","url":"https://t.example.test/promo","mandatory":false}]}""")
        // The program's ServiceGenerator gets every feature's adapters, this feature's among them (o.ModuleInitializer).
        val generator = services(backend, TermsAndConditionsModulesProvider.deserializers)
        val service = TermsAndConditionService(TermsAndConditionsRepositoryApi(generator), object : dn {}, double<AuthService>(),
            CoroutineScope(Dispatchers.IO))
        val configuration = appConfiguration()

        val viewModel = TermsAndConditionsViewModel.create(double(), configuration, service, TermsAndConditionType.Feature(7))
        val shown = mutableListOf<TermItem>()
        viewModel.currentTermsAncConditions.observeForever { shown += it }
        idleUntil { shown.isNotEmpty() }

        assertEquals(listOf(TermItem("tyc-qr", "https://t.example.test/qr", true)), shown)
    }
}
