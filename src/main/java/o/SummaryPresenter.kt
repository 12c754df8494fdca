package o

import android.content.Context
import com.ixvaza.mpossdk.R
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import model.MaterialMoneyHelper

/**
 * The cashback summary's rows: the sale's subtotal, then the cashback the customer asks for, typed in the last row
 * (up to the currency's cashback limit). A typed cashback becomes the facturator's discounts (the cashback that the
 * payment sends) and the screen refreshes its amounts.
 */
class SummaryPresenter(
    val saleCart: MaterialSaleCart,
    val currencyConfig: CurrencyConfig,
    val readerSettings: ReaderSettings,
    val facturator: Facturator,
    val summaryCallbacks: SummaryContract.SummaryCallbacks
) {

    fun getSummaryItems(callbacks: SummaryContract.SummaryCallbacks, context: Context): ArrayList<Any> = arrayListOf(
        SimpleSummaryItem(
            context.getString(R.string.Subtotal),
            MaterialMoneyHelper.asString(facturator.calculateSubtotal(saleCart)),
            0
        ),
        createCashbackItem(context)
    )

    fun createCashbackItem(context: Context): EditableAmountSummaryItem {
        val subtotal = facturator.calculateSubtotal(saleCart)
        return EditableAmountSummaryItem(context.getString(R.string.cashback), currencyConfig.limits.max, subtotal.currency).apply {
            listener = { cashback ->
                facturator.discounts = cashback
                summaryCallbacks.refreshAmounts()
            }
        }
    }
}
