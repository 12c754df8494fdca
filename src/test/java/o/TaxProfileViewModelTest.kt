package o

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixvaza.mpossdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bill page (job 12): the buyer's document is checked for the tax condition chosen, and no e-mail is no error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxProfileViewModelTest {

    @Test
    fun theDocumentIsCheckedForTheChosenConditionAndAnEmptyMailPasses() {
        val model = TaxProfileViewModel(7, RuntimeEnvironment.getApplication().resources)
        shadowOf(Looper.getMainLooper()).idle()
        val options = model.taxProfileOptions.value!!
        model.form.document = "12345678"

        model.validate(options[0]) // "Consumidor Final": an 8-digit DNI
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.documentError.value)
        assertNull(model.emailError.value)

        model.validate(options[1]) // "IVA Responsable Inscripto": the same digits are no CUIT
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.bill_document_error, model.documentError.value)
        assertNull(model.emailError.value)
    }
}
