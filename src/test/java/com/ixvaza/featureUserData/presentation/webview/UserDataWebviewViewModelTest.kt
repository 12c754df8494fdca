package com.ixvaza.featureUserData.presentation.webview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvaza.featureUserData.model.UserDataUIError
import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import com.ixvaza.featureUserData.repository.UserDataRepository
import com.ixvaza.featureUserData.service.UserDataService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.LoginViewModel
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double
import support.idleUntil

/**
 * Completing the merchant data: when the backend refuses the page address, the error dialog shows the title and
 * message the backend gave (UserDataWebviewFragment shows UserDataError.title and .message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UserDataWebviewViewModelTest {

    @Test
    fun theBackendsErrorTitleAndMessageReachTheDialog() {
        val repository = object : UserDataRepository {
            override suspend fun getUserDataWebviewUrl(): RepositoryResponse<TextTriple, UserDataWebviewInfo> =
                RepositoryResponse.Error.Request(TextTriple("Falta tu CUIT", null, "Datos incompletos"))
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData<Any>() else null }
        val loginData = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData<Any>() else null }
        val login = LoginViewModel(loginData, double(), double(), auth, false, double(), CoroutineScope(Dispatchers.Unconfined))
        val viewModel = UserDataWebviewViewModel.create(UserDataService(repository, auth, CoroutineScope(Dispatchers.IO)), login, auth)
        viewModel.error.observeForever { }

        idleUntil { viewModel.error.value?.value != null }

        assertEquals(UserDataUIError.UserDataError("Datos incompletos", "Falta tu CUIT"), viewModel.error.value?.value)
    }
}
