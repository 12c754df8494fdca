package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.ixvaza.viewModel.LiveEvent
import com.utils.ixvaza.viewModel.MutableLiveEvent
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.TransportCardData

/**
 * The transport card activation summary: the company and the card data as they were before the
 * activation, and the finish request of the screen's button.
 */
class RechargeViewModel3(company: RechargeCompany, cardData: TransportCardData) : ViewModel() {
    @JvmField val company: LiveData<RechargeCompany> = MutableLiveData(company)
    @JvmField val prevBalanceCardData: LiveData<TransportCardData> = MutableLiveData(cardData)

    /** Posted by the finish button (the binding sets it); the screen closes on each value. */
    @JvmField val finish = MutableLiveEvent<Boolean>()
    val finishEvent: LiveEvent<Boolean> get() = finish
}
