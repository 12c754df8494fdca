/*
 * Shows a subsidiary list inside a floating material activity. createFragment reads the list of
 * Subsidiary objects from the launching intent and hands it to StaffSubsidiariesFragment, or
 * throws if the extra is absent. setupActionBar puts a cancel drawable in place of the up arrow
 * and tints the toolbar's navigation icon white. The tag, toolbar visibility and cancelability are
 * fixed values.
 */
package staff.v2.editionCreation

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.activity.MaterialFloatingActivity
import o.BundleKeys
import o.ResourceHelper
import o.Subsidiary

class StaffSubsidiariesActivity : MaterialFloatingActivity() {

    override fun createFragment(): Fragment {
        if (intent.hasExtra(BundleKeys.KEY_SUBSIDIARIES)) {
            // The cast is unchecked: a serializable extra under this key that is not a list of
            // Subsidiary fails later, when an element is read, not here.
            val subsidiaries = intent.getSerializableExtra(BundleKeys.KEY_SUBSIDIARIES) as List<Subsidiary>
            return StaffSubsidiariesFragment.newInstance(subsidiaries)
        }
        // Reached only when the intent has no subsidiaries extra, since the fragment cannot be
        // built without the list.
        throw IllegalStateException("Subsidiary id not received")
    }

    override fun setupActionBar(actionBar: ActionBar?) {
        val icIcon = ResourceHelper.getDrawable(
            resources,
            R.drawable.z_content_cancelar,
            null
        )

        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(
               icIcon
            )
            title = getString(R.string.subsidiaries)
        }
        // The toolbar is looked up separately from the ActionBar, so the tint is skipped when the
        // layout has no toolbar_inverted view or the toolbar has no navigation icon.
        val toolbar = findViewById<Toolbar>(R.id.toolbar_inverted)
        toolbar?.apply {
            // SRC_ATOP keeps the icon's shape and paints it white.
            navigationIcon?.colorFilter =
                PorterDuffColorFilter(
                    ResourceHelper.getColor(this@StaffSubsidiariesActivity.resources, R.color.z_white, null),
                    PorterDuff.Mode.SRC_ATOP
                )
        }

    }


    override fun getFragmentTag(): String = "StaffSubsidiariesFragment"

    override fun isToolbarVisible(): Boolean = true

    override fun isCancelable(): Boolean = true


}
