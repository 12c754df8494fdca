/*
 * Hosts AccountInfoFragment as the screen's only fragment and passes it the TransactionRecord
 * stored in the launching intent under "SUBSIDIARY_ACCOUNT". toBundle builds extras under that
 * same key for callers to attach. The lifecycle overrides only call the superclass.
 */
package settings.accountInfo.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixvaza.viewutils.activity.SingleFragmentActivity
import o.TransactionRecord

class AccountInfoActivity : SingleFragmentActivity() {

    override fun getFragment(): Fragment {
        return AccountInfoFragment.newInstance(fromIntent(intent))
    }

    companion object {

        fun fromIntent(intent: android.content.Intent) : TransactionRecord {
            // A missing extra gives null, and casting that to the non-null type throws, so the
            // activity cannot start without the record.
            return intent.getSerializableExtra("SUBSIDIARY_ACCOUNT") as TransactionRecord
        }

        fun toBundle(transactionRecord: TransactionRecord): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("SUBSIDIARY_ACCOUNT", transactionRecord)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: android.content.Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
