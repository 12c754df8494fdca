package checkout.model.bankCard

import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** PEI token (security-code flow): the keyboard's action key on the token field submits the token, as Accept does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialInputPeiTokenDialogFragmentTest {

    class Host : Fragment(), MaterialInputPeiTokenDialogFragment.PeiTokenListener {
        var entered = 0
        override fun onTokenEntered() { entered++ }
    }

    @Test
    fun theKeyboardActionKeySubmitsTheToken() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val dialog = MaterialInputPeiTokenDialogFragment.newInstance()
        dialog.showNow(host.childFragmentManager, "pei")
        val field = dialog.requireView().findViewById<AppCompatEditText>(R.id.tokenEditText)
        field.setText("123456")

        // What the soft keyboard gets: a multi-line field makes its action key an Enter that types a new line.
        val keyboard = EditorInfo().also { field.onCreateInputConnection(it) }
        assertEquals(0, keyboard.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        field.onEditorAction(keyboard.imeOptions and EditorInfo.IME_MASK_ACTION)
        ShadowLooper.idleMainLooper()

        assertEquals(1, host.entered)
        assertNull(host.childFragmentManager.findFragmentByTag("pei"))
    }
}
