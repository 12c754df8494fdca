package o

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Account info: the CVU is copied when its button is pressed, not when the screen opens; the alias waits for its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionViewModelTest {

    @Test
    fun aCopyComesOnlyFromItsButton() {
        val record = TransactionRecord("0000003100010000000001", "kiosco.ana")
        val model = TransactionViewModel(record)
        val cvuCopies = mutableListOf<TransactionRecord>()
        val aliasCopies = mutableListOf<TransactionRecord>()
        model.cardValue.observeForever { cvuCopies += it }
        model.cardValueCopy.observeForever { aliasCopies += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<TransactionRecord>(), cvuCopies + aliasCopies)

        model.cardState.dispatchEvent() // the CVU button (AccountInfoFragmentBindingImpl, case 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(record), cvuCopies)
        assertEquals(emptyList<TransactionRecord>(), aliasCopies)
    }
}
