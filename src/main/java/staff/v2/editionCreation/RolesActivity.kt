/*
 * Hosts a RolesFragment for a single role in a floating material activity. The toolbar is
 * inverted, titled with the role string and shows a white-tinted close icon. The role id must
 * arrive in the intent, because createFragment throws rather than build the fragment without it.
 */
package staff.v2.editionCreation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import o.BundleKeys
import o.ResourceHelper

class RolesActivity : MaterialFloatingActivity() {
    override fun createFragment(): Fragment {
        // This check is needed because getIntExtra alone would silently return the default 0 for a
        // missing role id.
        if (!intent.hasExtra(BundleKeys.KEY_ROLE_ID))
            throw java.lang.IllegalStateException("Role id not received")

        val roleId = intent.getIntExtra(BundleKeys.KEY_ROLE_ID, 0)
        return RolesFragment.newInstance(roleId)
    }

    override fun getFragmentTag(): String {
        return  "RolesFragment"
    }

    /**
     * This is fixed to true, and the close icon tint below is likewise a fixed white rather than a
     * configured colour.
     */
    override fun isToolbarInverted(): Boolean {
        return true
    }

    override fun isFloating(): Boolean {
        return true
    }

    override fun setupActionBar(toolbar: ActionBar?) {
        val closeIcon = ResourceHelper.getDrawable(
            resources,
            R.drawable.z_content_cancelar,
            null
        )
        toolbar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(closeIcon)
            setTitle(getString(R.string.role))
        }
        // Only the inverted toolbar's navigation icon is tinted, white with SRC_ATOP. A null
        // toolbar or icon skips the tint.
        findViewById<Toolbar>(R.id.toolbar_inverted).let { toolbar: Toolbar? ->
            toolbar?.navigationIcon?.setColorFilter(
                PorterDuffColorFilter(
                    ResourceHelper.getColor(resources, R.color.z_white, null),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
