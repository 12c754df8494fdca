package o

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.telvavel.ixvaza.model.ShareableLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Bills and top-ups, the success receipt (job 34, CompanySuccessSummaryFragment): the chosen way of sharing decides what
 * happens to the payment: Share opens the receipt screen, SMS and WhatsApp ask the server for the operation's link; a
 * finished share marks its item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentReceiptViewModelTest {

    @Test
    fun eachWayOfSharingTakesThePaymentItsOwnWay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val asked = mutableListOf<Any?>()
        var answer: DataCallback<ShareableLink>? = null
        @Suppress("UNCHECKED_CAST")
        val operations = double<com.ixvaza.repository.operation.OperationsRepository> { name, args ->
            asked += "$name ${args[0]}"; answer = args[1] as DataCallback<ShareableLink>; null
        }
        val auth = double<AuthService> { name, _ -> asked += name; null }
        val adapter = SharingMethodsAdapter.create(listOf(VersionSet.Share, VersionSet.Sms, VersionSet.WhatsApp), activity)
        val changed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int) { changed += start }
        })
        val payment = CompanySuccessPayment(42, null, null, null, null, null)
        val company = object : Company(1, null, "Luz", "L") { override fun findService(id: Int) = null }
        val viewModel = PaymentReceiptViewModel(activity, operations, auth, company, payment,
            Gson().fromJson("{}", ReaderSettings2::class.java), adapter)
        viewModel.primarySharing.observeForever { }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        assertEquals("no SMS app: the SMS way is not offered", 2, adapter.itemCount)

        adapter.sharingMethodSelected.value = VersionSet.WhatsApp
        assertEquals(listOf<Any?>("getSmsShareMessage 42"), asked)
        assertNull(viewModel.primarySharing.value)
        answer!!.onDataRetrieved(ShareableLink("https://r.test/42"))
        idle()
        assertEquals(ShareableLink("https://r.test/42"), viewModel.shareLink.value)
        assertEquals(false, viewModel.isLoading.value)

        answer!!.onError(RepositoryErrorLegacy(RepositoryErrorType.ClientError, "m", "Sin enlace"))
        answer!!.onSessionExpired("s")
        idle()
        assertEquals("Sin enlace", viewModel.errorMessage.value)
        assertEquals(listOf<Any?>("getSmsShareMessage 42", "expireSession"), asked)

        adapter.sharingMethodSelected.value = VersionSet.Share
        assertEquals(payment, viewModel.primarySharing.value)
        viewModel.shareCompleted.value = true
        assertEquals(listOf(0), changed)
    }
}
