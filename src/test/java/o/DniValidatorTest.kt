package o

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.PaymentAdditionalDataDniViewModel
import support.double

/**
 * Extra cardholder data, the ID step (job 4): a document number is 6 to 9 digits and is handed on whole, on continue only;
 * a shorter or longer one shows the invalid-document error and is not handed on, not even on continue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DniValidatorTest {

    @Test
    fun onlySixToNineDigitsAreHandedOnAndOnlyOnContinue() {
        val viewModel = PaymentAdditionalDataDniViewModel.create(double())
        val handed = mutableListOf<String>()
        viewModel.valueSource.observeForever { handed += it.value }
        val field = viewModel.screenName.value!!
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        // As the screen's binding writes the typed text (etDni's inverse binding), digit by digit; continue is viewModel.refresh().
        "30123456".indices.forEach { field.formattedValue = "30123456".substring(0, it + 1); idle() }
        assertEquals(emptyList<String>(), handed)
        viewModel.refresh()
        idle()
        assertEquals(listOf("30123456"), handed)

        for (text in listOf("12345", "1234567890")) {
            field.formattedValue = text
            viewModel.refresh()
            idle()
            assertEquals(false, field.isValid)
            assertEquals(com.ixvaza.mpossdk.R.string.error_invalid_dni_number, field.errorMsg)
        }
        assertEquals(listOf("30123456"), handed)
    }
}
