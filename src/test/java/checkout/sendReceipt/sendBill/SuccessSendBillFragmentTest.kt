package checkout.sendReceipt.sendBill

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.mpossdk.R
import com.ixvaza.view.loading.LoadingViewInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** The bill page after a sale: the tax-condition choice is labelled, the keyboard's action key sends the form, and a document that does not fit the tax condition is refused and marked on its field (the binding reads the view model's errors). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuccessSendBillFragmentTest {

    /** The success pager's part that the page uses: the loading view. */
    class Host : AppCompatActivity(), LoadingViewInterface {
        override fun show() {}
        override fun show(text: String?) {}
        override fun hide() {}
        override fun isShowed() = false
        override fun loadingSuccess(text: String?) {}
        override fun setText(text: String?) {}
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun anInvalidDocumentIsMarkedOnItsField() {
        startKoin { modules(module { single<AnalyticsLogger> { double { _, _ -> null } } }) }
        val controller = Robolectric.buildActivity(Host::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = SuccessSendBillFragment.newInstance(7, Bundle())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = SuccessSendBillFragment.getBinding(fragment)
        assertTrue(binding.spinnerLabel.text.isNotBlank())
        binding.afipConditionSpinner.setSelection(1) // IVA Responsable Inscripto: an 11-digit CUIT
        shadowOf(Looper.getMainLooper()).idle()
        binding.document.setText("12345678")
        // The keyboard's action key on the e-mail field sends the form (a multi-line field's Enter only types a new line).
        val keyboard = EditorInfo().also { binding.email.onCreateInputConnection(it) }
        assertEquals(0, keyboard.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        binding.email.onEditorAction(keyboard.imeOptions and EditorInfo.IME_MASK_ACTION)
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()

        assertEquals(activity.getString(R.string.bill_document_error), binding.documentInputLayout.error)
    }
}
