/*
 * Shows the staff create-or-edit form in a floating material activity. Its overrides supply the
 * EditCreateStaffFragment, that fragment's tag, the toolbar inversion and the action bar setup.
 * Whether the staff user id extra is present decides edit versus create: the id goes to the
 * fragment and also picks the title. The injected AppConfiguration's floating inverted flag drives
 * both isToolbarInverted and the navigation icon tint colour.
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
import com.ixvaza.viewutils.toolbar.ToolbarColors
import com.model.ixvaza.config.AppConfiguration
import o.BundleKeys
import o.ResourceHelper
import org.koin.java.KoinJavaComponent.inject

class EditCreateStaffActivity : MaterialFloatingActivity(){

    /**
     * Koin resolves this lazily on first access. Only its floating toolbar settings are read here.
     */
    private val appConfiguration: AppConfiguration by inject(AppConfiguration::class.java)

    override fun onCreate(p0: Bundle?) {
        super.onCreate(p0)
    }

    override fun createFragment(): Fragment {
        // A missing id extra yields null, which the title logic treats as creation. When the extra
        // is present it must be an Int or the cast throws.
        val staffID:Int? = if (intent.hasExtra(BundleKeys.KEY_STAFF_USER_ID)) intent.getSerializableExtra(BundleKeys.KEY_STAFF_USER_ID) as Int else null
        return EditCreateStaffFragment.newInstance(staffID)
    }

    override fun getFragmentTag(): String {
        return EditCreateStaffFragment.fragmentTag
    }

    override fun isToolbarInverted(): Boolean {
        return appConfiguration.toolbarConfigurations.floating.inverted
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
            // The title is create_staff when the id extra is null and save_staff otherwise.
            setTitle(if (intent.getSerializableExtra(BundleKeys.KEY_STAFF_USER_ID) == null) R.string.create_staff else R.string.save_staff)
        }
        // Both the inverted and the normal toolbar are tinted. The extension accepts a null
        // toolbar or null icon and then does nothing.
        findViewById<Toolbar>(R.id.toolbar_inverted).tintNavigationIcon()

        findViewById<Toolbar>(R.id.toolbar).tintNavigationIcon()
    }

    /**
     * Uses the content colour that ToolbarColors picks for the configured inverted flag. SRC_ATOP
     * paints that colour over the icon's pixels while keeping the icon's own alpha, so the shape
     * stays and only the colour changes.
     */
    private fun Toolbar?.tintNavigationIcon() {
        this?.navigationIcon?.setColorFilter(
            PorterDuffColorFilter(
                ResourceHelper.getColor(this@EditCreateStaffActivity.resources, ToolbarColors.getToolbarContentColor(appConfiguration
                    .toolbarConfigurations.floating.inverted), null),
                PorterDuff.Mode.SRC_ATOP
            )
        )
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

    override fun isFloating(): Boolean {
        return true
    }

}
