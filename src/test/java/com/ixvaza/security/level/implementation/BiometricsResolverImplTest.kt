package com.ixvaza.security.level.implementation

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboarding.biometric.hardware.di.serviceModule as biometricHardwareModule
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.security.level.implementation.di.SecurityLevelModuleProvider
import com.ixvaza.security.level.presentation.ContextDispatcher
import com.ixvaza.security.level.service.BiometricsResolver
import com.telvavel.ixvaza.core.AuthToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.idleUntil

/** Change password's step-up: on a phone whose biometrics are not ready (the program binds the stub util), the one-time code is asked for instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometricsResolverImplTest {

    @Test
    fun withoutBiometricsTheCodeIsAskedFor() {
        val asked = mutableListOf<String>()
        val otpResult = Intent("otp-validated")
        val dispatcher = object : ContextDispatcher {
            override fun showBiometricAuthDialog(callback: (Boolean) -> Unit) { asked += "biometric prompt" }
            override fun navigateToEnableBiometrics(): Intent { asked += "enable biometrics"; return Intent("enable") }
            override fun showOtpDialog(): LiveData<Intent> { asked += "code"; return MutableLiveData(otpResult) }
        }
        val doubles = module {
            single<AuthService> { NoSession }
        }
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(SecurityLevelModuleProvider.getModules() + biometricHardwareModule + o.utilsModule + doubles)
        }.koin
        val resolver = koin.get<BiometricsResolver> { parametersOf(dispatcher) }
        val intents = mutableListOf<Intent>()
        resolver.authenticationIntent.observeForever { intents += it }

        resolver.auth()
        idleUntil { intents.isNotEmpty() }

        assertEquals(listOf("code"), asked)
        assertSame(otpResult, intents.single())
    }

    private object NoSession : AuthService {
        override fun login(username: String, password: String, versionCode: String, versionName: String) = throw UnsupportedOperationException()
        override fun refreshLogin() {}
        override fun logout() {}
        override fun getAuthenticated() = throw UnsupportedOperationException()
        override fun expireSession() {}
        override fun expireSessionAndGoToLogin(showSessionExpired: Boolean) {}
        override fun refreshToken() = throw UnsupportedOperationException()
        override fun login(accessToken: AuthToken, refreshToken: String) {}
    }
}
