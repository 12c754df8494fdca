package com.ixvaza.featureVoucherConfig.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings (job 28), receipt type: the types offered come with the account's own marked; the one picked is saved by its code and marked in turn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherTypeSelectionViewModelTest {

    /** A double of an interface: the login data is empty live data; nothing else is used. */
    private inline fun <reified T> double(): T = support.double { _, _ -> MutableLiveData<Any>() }

    @Test
    fun theAccountsTypeIsMarkedAndThePickedOneIsSavedByItsCode() {
        val saved = mutableListOf<String>()
        val repository = object : VoucherConfigRepository {
            override suspend fun requestVoucherTypes() = RepositoryResponse.Success<TextTriple, List<TextOptions>>(
                listOf(TextOptions("Ticket", code = "T"), TextOptions("Factura A", code = "A")))

            override suspend fun saveVoucherType(voucherType: TextOptions) =
                RepositoryResponse.Success<TextTriple, Unit>(Unit).also { saved += voucherType.code }
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val accounts = DepositAccountViewModel(double(), double(), double(), double(), scope)
        accounts.accountInfo.value = OperationResult2.Success(AccountInfo(AccountDocumentationState(), TextOptions(code = "T")))
        val model = VoucherTypeSelectionViewModel.create(VoucherConfigService(double(), accounts, repository, scope))
        model.voucherTypes.observeForever {}
        model.loading.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), model.voucherTypes.value!!.map { it.isEnabled })

        model.onVoucherTypeSelected(model.voucherTypes.value!![1])
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("A"), saved)
        assertEquals(listOf(false, true), model.voucherTypes.value!!.map { it.isEnabled })
    }
}
