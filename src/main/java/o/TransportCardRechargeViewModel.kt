/*
 * Holds a transport card recharge screen's state: the company and card data are posted as live
 * data on creation, and errorEvent carries a Boolean error signal.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.utils.ixvaza.viewModel.MutableLiveEvent

class TransportCardRechargeViewModel(
    data: TransportCardData,
    company: RechargeCompany
) : BaseViewModel() {
    val companyState = MutableLiveData<RechargeCompany>()
    val cardState = MutableLiveData<TransportCardData>()
    val errorEvent = MutableLiveEvent<Boolean>()

    init {
        companyState.postValue(company)
        cardState.postValue(data)
    }
}
