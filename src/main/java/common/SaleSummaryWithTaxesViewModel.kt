package common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import internal.TaxOption
import o.DefaultNavigationController
import o.NavigationController
import o.ObservableValue

/** What the tax options screen hands back under "result": the chosen tax option. */
typealias TaxesSelectionResult = TaxOption

/**
 * The sale summary with taxes (its fragment and layouts read these names): the cart's subtotal, the
 * amount of its taxes and its total as the facturator works them out, the tax option chosen on the
 * tax options screen; confirming goes on to the sale summary with the facturator, back leaves. It is
 * built with the screen's three arguments (login data, sale cart, facturator); nothing it shows reads
 * the login data, and no file says how the chosen tax option would change the amounts, so it changes none.
 */
class SaleSummaryWithTaxesViewModel(
    loginData: MaterialLoginData,
    saleCart: MaterialSaleCart,
    facturator: Facturator,
) : ViewModel(), NavigationController by DefaultNavigationController() {

    @JvmField val subTotalAmount = ObservableValue<MaterialMoney>()

    /** The sum of the amounts of the cart's tax rules. */
    @JvmField val taxAmount = ObservableValue<MaterialMoney>()

    @JvmField val totalAmount: MaterialMoney = facturator.calculateTotal(saleCart)

    /** Set by the fragment from the tax options screen's result. */
    @JvmField val taxesResult = MutableLiveData<TaxesSelectionResult>()

    @JvmField val taxSelected = ObservableValue<TaxOption>(taxesResult)

    private val summaryRequests = MutableLiveData<Facturator>()

    /** The facturator to show the sale summary with, posted when the summary is confirmed. */
    val goToSaleSummary = ObservableValue<Facturator>(summaryRequests)

    /** The confirm button's handler. */
    @JvmField val confirmHandler = ConfirmHandler(object : ConfirmHandler.Listener {
        override fun onConfirm() {
            summaryRequests.value = facturator
        }
    })

    init {
        val subtotal = facturator.calculateSubtotal(saleCart)
        subTotalAmount.value = subtotal
        taxAmount.value = facturator.calculateRuleAmounts(saleCart).values.fold(subtotal * 0) { sum, amount -> sum + amount }
    }

    class ConfirmHandler(@JvmField val listener: Listener) {
        interface Listener {
            fun onConfirm()
        }
    }
}
