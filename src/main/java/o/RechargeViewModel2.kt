package o

import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney
import com.utils.ixvaza.viewModel.MutableLiveEvent
import model.AmountInput
import androidx.lifecycle.ViewModel as getBoundsInWindow

class RechargeViewModel2(currency: Currency2, company: RechargeCompany, val transportCard: TransportCardData?)
    : getBoundsInWindow() {

    val materialMoneyEvent = MutableLiveEvent<MaterialMoney>()
    /**
     * A Service is built from the company's fields only to get its settings validation, which
     * bounds the amount input in this currency.
     */
    val amountInput = AmountInput(
            currency,
            Service(
                    company.id,
                    company.name,
                    company.description,
                    company.settings.validation
            ).validation
    )
}
