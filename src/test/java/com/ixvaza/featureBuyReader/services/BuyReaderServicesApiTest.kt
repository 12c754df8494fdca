package com.ixvaza.featureBuyReader.services

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.featureBuyReader.model.BuyReaderURL
import com.ixvaza.featureBuyReader.repository.BuyReaderRepository
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.MaterialLoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.CurrencyConfig
import o.OperationResult2
import o.ReaderSettings
import o.ReaderSettings2
import o.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Buy a reader (job 19, gatekeeper 6): the login's reader state says whether the option shows and where it leads: its own address, or the one the backend gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyReaderServicesApiTest {

    private fun shop(readerState: String): OperationResult2<*, String>? {
        val gson = Gson()
        val login = MaterialLoginData(gson.fromJson("{}", ReaderSettings2::class.java), gson.fromJson("{}", CurrencyConfig::class.java),
            gson.fromJson("""{"readerState":$readerState}""", ReaderSettings::class.java))
        val loginData = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData(Resource(login)) else null }
        val repository = object : BuyReaderRepository {
            override suspend fun getBuyReaderURL() = RepositoryResponse.Success<o.TextTriple, BuyReaderURL>(BuyReaderURL("https://shop.example.test/from-backend"))
        }
        val service = BuyReaderServicesApi(double(), loginData, repository, CoroutineScope(Dispatchers.Unconfined))
        val url = service.buyReaderURL.also { it.observeForever {} }
        shadowOf(Looper.getMainLooper()).idle()
        return url.value
    }

    @Test
    fun theOptionLeadsToItsOwnAddressOrTheBackendsAndIsRefusedWhenOffOrWithoutAnAddress() {
        assertEquals("https://shop.example.test/own",
            (shop("""{"isAvailable":true,"action":"OPEN_URL","url":"https://shop.example.test/own"}""") as OperationResult2.Success).value)
        assertEquals("https://shop.example.test/from-backend",
            (shop("""{"isAvailable":true,"action":"DO_REQUEST"}""") as OperationResult2.Success).value)
        assertTrue(shop("""{"isAvailable":true,"action":"OPEN_URL","url":" "}""") is OperationResult2.Error)
        assertTrue(shop("""{"isAvailable":false,"action":"OPEN_URL","url":"https://shop.example.test/own"}""") is OperationResult2.Error)
    }
}
