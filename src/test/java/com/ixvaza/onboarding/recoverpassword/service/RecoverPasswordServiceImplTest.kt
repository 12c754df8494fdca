package com.ixvaza.onboarding.recoverpassword.service

import android.app.Application
import android.os.Looper
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import common.ErrorModel
import common.Result
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Recovering a forgotten password (job 23): the reset is asked for the user's e-mail; a session the backend refuses is expired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecoverPasswordServiceImplTest {

    @Test
    fun theResetIsAskedForTheEmailAndARefusedSessionIsExpired() {
        val asked = mutableListOf<String>()
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
            asked += method.name; null
        } as AuthService
        fun recover(reply: RepositoryResponse<TextTriple, Unit>) = RecoverPasswordServiceImpl(auth, object : RecoverPasswordRepository {
            override suspend fun recoverPassword(username: String) = reply.also { asked += username }
        }, CoroutineScope(Dispatchers.Unconfined)).recoverPassword("ana@shop.test").also {
            it.observeForever {}
            shadowOf(Looper.getMainLooper()).idle()
        }.value

        assertEquals(Unit, (recover(RepositoryResponse.Success(Unit)) as Result.Success).value)
        val refused = recover(RepositoryResponse.Error.Authentication()) as Result.Error
        assertTrue(refused.error is ErrorModel.Generic)
        assertEquals(listOf("ana@shop.test", "ana@shop.test", "expireSession"), asked)
    }
}
