package o

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.FragmentPaymentAdditionalDataCvvBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Extra cardholder data, the CVV step (job 4): the CVV is handed on once, when the PIN field is complete at the card's
 * CVV length, and not while it is shorter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentAdditionalDataCvvViewModelTest {

    @Test
    fun theCvvIsHandedOnOnceWhenItReachesTheCardsLength() {
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val typed = { cvvLength: Int, texts: List<String> ->
            // As ChipSurfaceFactory builds the view model and PaymentAdditionalDataCvvFragment binds and observes it.
            val viewModel = PaymentAdditionalDataCvvViewModel.create(cvvLength, double())
            val binding = FragmentPaymentAdditionalDataCvvBinding.inflate(LayoutInflater.from(activity))
            binding.lifecycleOwner = activity
            binding.viewModel = viewModel
            binding.cvvLength = cvvLength
            binding.executePendingBindings()
            val handed = mutableListOf<String>()
            viewModel.validCvvData().observeForever { handed += it.value }
            idle()
            texts.forEach { binding.etCvv.setText(it); idle() }
            handed to viewModel.cvvInput().value!!.errorMsg
        }

        assertEquals(listOf("123") to null, typed(3, listOf("1", "12", "123")))
        assertEquals(listOf("123", "124") to null, typed(3, listOf("1", "12", "123", "12", "124")))
        assertEquals(emptyList<String>() to R.string.error_invalid_cvv_number, typed(4, listOf("1", "12", "123")))
    }
}
