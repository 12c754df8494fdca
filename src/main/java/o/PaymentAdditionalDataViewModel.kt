package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.utils.ixvaza.viewModel.LiveEvent

/**
 * The model that the payment additional data screen (PaymentAdditionalDataFragment) shares with its
 * CVV step: the step posts what it took to [cvvLookup] and the screen hands the CVV and the DNI on
 * as [resultEvent]; a back request becomes a navigateBack event.
 */
class PaymentAdditionalDataViewModel : ViewModel(), NavigationController by DefaultNavigationController() {

    val cvvLookup = MutableLiveData<CvvLookupResult>()

    /** The CVV first, then the DNI; each lookup is handed on once, not again to a rebuilt screen. */
    val resultEvent: LiveEvent<Pair<String, String>> = object : LiveEvent<Pair<String, String>>() {
        override val eventLiveData: LiveData<Event2<Pair<String, String>>> = cvvLookup.map { Event2(Pair(it.cvv, it.dni)) }
    }

    val loading = MutableLiveData(false)
}
