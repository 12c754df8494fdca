package com.ixvaza.bottomSheetsDailogs

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener
import com.ixvaza.mpossdk.R
import o.ReceiptConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import support.double

/** History detail (job 14): the share sheet lists the receipt flow's ways of sending and hands a tapped one to the detail, then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareReceiptBottomSheetDialogFragmentTest {

    class Detail(listener: OnShareReceiptRequestedListener) : Fragment(), OnShareReceiptRequestedListener by listener

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun aTappedWayOfSendingGoesToTheDetailAndTheSheetCloses() {
        startKoin {
            // The ways of sending and the reader settings are the program's (the receipt landing's and the app's
            // modules); the receipt flow's choice stands behind hidden names (README), so the test hands it in.
            modules(com.ixvaza.payments.receipt.landing.di.viewModelModule, o.factoryModule, module { single { ReceiptConfig.Legacy } })
        }
        val asked = mutableListOf<String>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val detail = Detail(double { name, _ -> asked += name; null })
        activity.supportFragmentManager.beginTransaction().add(detail, "detail").commitNow()
        val sheet = ShareReceiptBottomSheetDialogFragment.newInstance()
        sheet.showNow(detail.childFragmentManager, "share")

        val adapter = sheet.requireView().findViewById<RecyclerView>(R.id.shareReceiptBsd_rv_methods).adapter!!
        // The legacy receipt offers seven of the eight: all but the smart-POS printer, in the declared order.
        assertEquals(7, adapter.itemCount)
        val row = adapter.createViewHolder(FrameLayout(activity), 0)
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 5)
        row.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("onSeeDocumentRequested"), asked)
        assertNull(detail.childFragmentManager.findFragmentByTag("share"))
    }
}
