/*
 * Shows the details of one ResponseCode tracking code in a floating activity. buildArguments
 * writes the code under a private key, and getTrackingCode reads it back from the intent, so these
 * two are the only writer and reader of that extra. The activity cannot be cancelled and shows a
 * toolbar with an up arrow.
 */
package tracking.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import o.ResponseCode

class TrackingDetailsActivity : MaterialFloatingActivity()
{

    override fun setupActionBar(actionBar: ActionBar?) {
        actionBar?.title = getString(R.string.tracking_details_title)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getFragmentTag(): String = "TrackingDetailsFragment"

    override fun createFragment(): Fragment {
        return TrackingDetailsFragment.newInstance(getTrackingCode(intent))
    }

    override fun isToolbarVisible(): Boolean = true

    override fun isCancelable(): Boolean = false

    companion object {
        private const val KEY_TRACKING_CODE:String = "tracking.view.trackingDetailsFragment.KEY_TRACKING_CODE"

        fun getTrackingCode(data: Intent) : ResponseCode {
            if (!data.hasExtra(KEY_TRACKING_CODE))
                throw IllegalArgumentException("Tracking code no recibido")
            // The !! holds because hasExtra just returned true. A stored null or a
            // non-ResponseCode value fails at this cast.
            return data.extras!!.getSerializable(KEY_TRACKING_CODE) as ResponseCode
        }

        fun buildArguments(trackingCode: ResponseCode) : Bundle {
            val bundle = Bundle()
            bundle.putSerializable(KEY_TRACKING_CODE, trackingCode)
            return bundle
        }
    }
}
