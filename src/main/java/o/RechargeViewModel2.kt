package o

import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney
import com.utils.ixvaza.viewModel.MutableLiveEvent
import model.AmountInput
import androidx.lifecycle.ViewModel

class RechargeViewModel2(currency: Currency2, company: RechargeCompany, val transportCard: TransportCardData?)
    : ViewModel() {

    @JvmField val materialMoneyEvent = MutableLiveEvent<MaterialMoney>()
    /**
     * A Service is built from the company's fields only to get its entry constraints, which
     * bounds the amount input in this currency.
     */
    @JvmField val amountInput = AmountInput(
            currency,
            Service(
                    company.id,
                    company.name,
                    company.description,
                    company.entry.constraints
            ).constraints
    )
}
