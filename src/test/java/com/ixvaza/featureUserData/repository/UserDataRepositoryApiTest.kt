package com.ixvaza.featureUserData.repository

import android.app.Application
import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import com.ixvaza.repository.core.RepositoryResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.services

/** Complete the merchant's data: the backend names the web page where the merchant fills it in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataRepositoryApiTest {

    @Test
    fun theDataPageIsTheAddressTheBackendGives() = runBlocking {
        val paths = mutableListOf<String>()
        val backend = backend(200, """{"url":"https://kyc.example.test/form?m=3"}""", paths)
        val generator = services(backend)

        val page = UserDataRepositoryApi(generator).getUserDataWebviewUrl()

        assertEquals(listOf("/user-data-url"), paths)
        assertEquals(UserDataWebviewInfo("https://kyc.example.test/form?m=3"), (page as RepositoryResponse.Success).data)
    }
}
