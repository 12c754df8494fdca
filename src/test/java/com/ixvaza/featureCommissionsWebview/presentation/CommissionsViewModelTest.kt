package com.ixvaza.featureCommissionsWebview.presentation

import android.app.Application
import android.os.Looper
import com.ixvaza.featureCommissionsWebview.data_access.CommissionsRepository
import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import com.ixvaza.featureCommissionsWebview.presentation.model.CommissionsUIError
import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.Placeholder
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Commissions (settings' web page): the page's address is loaded; a failure is shown with the server's message and, once dealt with, leaves the screen; a lapsed session ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommissionsViewModelTest {

    private var expired = 0
    private val backs = mutableListOf<Placeholder>()

    private fun screen(answer: RepositoryResponse<TextTriple, CommissionsModel>): CommissionsViewModel {
        val repository = object : CommissionsRepository {
            override suspend fun getCommissionsURL() = answer
        }
        val auth = double<AuthService> { name, _ -> if (name == "expireSession") expired++; null }
        return CommissionsViewModel.create(CommissionsService(auth, repository, CoroutineScope(Dispatchers.Unconfined))).apply {
            webViewURL.observeForever {}
            loading.observeForever {}
            navigateBack.observeForever { backs += it }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePageLoadsAFailureDealtWithLeavesTheScreenALapsedSessionEnds() {
        val page = CommissionsModel("https://c.example.test/commissions")
        assertSame(page, screen(RepositoryResponse.Success(page)).webViewURL.value)

        val model = screen(RepositoryResponse.Error.Response("down"))
        val shown = model.getError().apply { observeForever {} }
        val error = shown.value!!
        assertEquals("down", (error.value as CommissionsUIError.Other).description)
        assertEquals(0, expired)

        model.onErrorResolved(error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, backs.size)
        assertNull(shown.value!!.value)

        screen(RepositoryResponse.Error.Authentication())
        assertEquals(1, expired)
    }
}
