package com.ixvaza.featureVoucherConfig.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.featureVoucherConfig.model.VoucherConfigError
import com.ixvaza.featureVoucherConfig.repository.VoucherConfigRepository
import com.ixvaza.featureVoucherConfig.service.VoucherConfigService
import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.model.AccountDocumentationState
import com.telvavel.ixvaza.model.AccountInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.DepositAccountViewModel
import o.OperationResult2
import o.TextOptions
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings (job 28), receipt type: a failed load or save is shown until dealt with; a save refused for a lapsed session ends the session and leaves the account's type marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherTypeSelectionErrorsTest {

    private var expired = 0

    private fun screen(load: RepositoryResponse<TextTriple, List<TextOptions>>, save: RepositoryResponse<TextTriple, Unit>): VoucherTypeSelectionViewModel {
        val repository = object : VoucherConfigRepository {
            override suspend fun requestVoucherTypes() = load
            override suspend fun saveVoucherType(voucherType: TextOptions) = save
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val accounts = DepositAccountViewModel(support.double { _, _ -> MutableLiveData<Any>() }, support.double(), support.double(), support.double(), scope)
        accounts.accountInfo.value = OperationResult2.Success(AccountInfo(AccountDocumentationState(), TextOptions(code = "T")))
        val auth = support.double<com.ixvaza.onboardingAuthenticationServicePublic.AuthService> { name, _ -> if (name == "expireSession") expired++; null }
        return VoucherTypeSelectionViewModel.create(VoucherConfigService(auth, accounts, repository, scope)).apply {
            voucherTypes.observeForever {}
            loading.observeForever {}
            error.observeForever {}
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aFailedLoadIsShownUntilDealtWith() {
        val model = screen(RepositoryResponse.Error.IO.timeout(), RepositoryResponse.Success(Unit))
        assertEquals(VoucherConfigError.GenericVoucherTypeError, model.error.value!!.value)
        assertEquals(0, expired)

        model.onErrorResolved(model.error.value!!)
        assertNull(model.error.value!!.value)
    }

    @Test
    fun aSaveRefusedForALapsedSessionEndsItAndKeepsTheAccountsType() {
        val types = listOf(TextOptions("Ticket", code = "T"), TextOptions("Factura A", code = "A"))
        val model = screen(RepositoryResponse.Success(types), RepositoryResponse.Error.Authentication())
        assertNull(model.error.value?.value)

        model.onVoucherTypeSelected(model.voucherTypes.value!![1])
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(VoucherConfigError.GenericVoucherTypeError, model.error.value!!.value)
        assertEquals(1, expired)
        assertEquals(listOf(true, false), model.voucherTypes.value!!.map { it.isEnabled })
    }
}
