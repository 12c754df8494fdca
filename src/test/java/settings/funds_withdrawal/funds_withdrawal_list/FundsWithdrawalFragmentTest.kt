package settings.funds_withdrawal.funds_withdrawal_list

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.ActivityFundsWithdrawalBinding
import com.model.ixvaza.model.MaterialLoginData
import o.EntryGroup
import o.KeyValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Funds withdrawal (job H.33): the screen titles the login's withdrawal account group and lists its rows, name and value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FundsWithdrawalFragmentTest {

    @Test
    fun theWithdrawalAccountGroupIsListedRowByRow() {
        val login = Gson().fromJson("""{"currencyConfig":{},"credentials":{},"readerSettings":{}}""", MaterialLoginData::class.java)
        login.currencyConfig.entryGroup = EntryGroup("Cuenta para retiros", listOf(KeyValue("CBU", "0140999"), KeyValue("Titular", "Ana Paz")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FundsWithdrawalFragment.newInstance(login)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.payment_list)
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val rows = (0 until adapter.itemCount).map { row ->
            val view = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, row) }.itemView
            view.findViewById<TextView>(R.id.title).text.toString() to view.findViewById<TextView>(R.id.content).text.toString()
        }
        assertEquals(listOf("CBU" to "0140999", "Titular" to "Ana Paz"), rows)
        val screen = activity.supportFragmentManager.fragments.single().requireView()
        assertEquals("Cuenta para retiros", DataBindingUtil.getBinding<ActivityFundsWithdrawalBinding>(screen)!!.title.text.toString())
    }
}
