package velleLor

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.mpossdk.R
import com.ixvaza.utils.TransitionHelper
import o.WebViewController

/**
 * Hosts one VelleLorFragment in content_frame; back and Up are routed into the page
 * history before the screen closes.
 */
class VelleLorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.password_recovery_web_view_layout)
        setSupportActionBar(findViewById(R.id.toolbar))

        // After recreation the fragment manager restores the page; adding it again would stack a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.layout_in_alpha, 0, 0, 0)
            add(R.id.content_frame, VelleLorFragment())
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up behaves exactly like Back, so it steps back through page history first.
            onBackPressed()
        }
        // Returns true for every item, so no menu selection falls through to default handling.
        return true
    }

    override fun onBackPressed() {
        // Null when the fragment is not yet attached; then the activity closes directly.
        val webView = supportFragmentManager.findFragmentById(R.id.content_frame) as WebViewController?
        if (webView == null || !webView.canGoBackWebView()) {
            finish()
            // The transition runs after finish() so it replaces the default exit animation.
            TransitionHelper.outToDownTransition(this)
        } else {
            webView.goBackWebView()
        }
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
