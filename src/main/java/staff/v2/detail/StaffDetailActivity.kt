/*
 * Hosts the staff detail screen. It sets up the toolbar with a tinted back arrow and the staff
 * menu title, and applies a language code from the intent when one is given. On first creation it
 * adds a StaffDetailFragment built from the intent's staff user id and two-pane flag. Back
 * finishes the activity and then runs a backward transition.
 */
package staff.v2.detail

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.mpossdk.R
import com.ixvaza.utils.LanguageHelper
import com.ixvaza.utils.TransitionHelper
import o.BundleKeys
import o.ImageUtils
import o.ResourceHelper

internal class StaffDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.toolbar_fragment_container_layout)
        setSupportActionBar(findViewById(R.id.toolbar))


        // The back arrow is tinted with toolbar_icons_color in place before it is set as the up
        // indicator.
        val icon = ResourceHelper.getDrawable(
            resources,
            R.drawable.ic_arrow_back,
            null
        )

        val newTint = ResourceHelper.getColor(
            resources,
            R.color.toolbar_icons_color,
            null
        )

        ImageUtils.tintDrawable(icon, newTint)

        supportActionBar?.setHomeAsUpIndicator(icon)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        supportActionBar?.title = getString(R.string.menu_staff)

        val fm = supportFragmentManager
        val contentFragment = fm.findFragmentByTag("MaterialStaffUserDetailFragment")
        // The same language code extra is passed as both the first and third argument, and this
        // runs before any fragment is created.
        if (intent.hasExtra(BundleKeys.APP_LANGUAGE_CODE)) {
            LanguageHelper.changeLanguage(
                intent.getStringExtra(BundleKeys.APP_LANGUAGE_CODE),
                applicationContext,
                intent.getStringExtra(BundleKeys.APP_LANGUAGE_CODE)
            )
        }
        // The fragment is added only when there is no saved state and no fragment is found by tag.
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null && contentFragment == null) {
            // The staff user id extra must be a serializable Int or the cast throws. The two-pane
            // flag defaults to false when it is absent.
            val staffDetailFragment = StaffDetailFragment.newInstance(
                intent.getSerializableExtra(BundleKeys.KEY_STAFF_USER_ID) as Int,
                intent.getBooleanExtra(BundleKeys.KEY_TWO_PANE, false)
            )
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragmentContainer, staffDetailFragment, "MaterialClientDetailFragment")

                commit()
            }
        }
    }

    /**
     * super is not called, so default back handling is replaced by finish followed by
     * TransitionHelper.backwardTransition.
     */
    override fun onBackPressed() {
        finish()
        TransitionHelper.backwardTransition(this)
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
