/*
 * Bundles a sale cart, the facturator that prices it and a replaceable event listener, and builds
 * the localized total row for a checkout summary.
 */
package o

import android.content.Context
import com.ixvaza.mpossdk.R
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import model.MaterialMoneyHelper
import o.SimpleSummaryItem as SummaryRow

class CheckoutTotal(
        val cart: MaterialSaleCart,
        val currencyConfig: CurrencyConfig,
        private val readerSettings: ReaderSettings2,
        val facturator: Facturator,
        var stream: CheckoutEvents.Listener
) : ChunkedAdapter {
    /**
     * The total is recomputed from the cart on each call, so it reflects the cart's current
     * contents.
     */
    fun totalLine(context: Context) = SummaryRow(
            context.getString(R.string.Total),
            MaterialMoneyHelper.asString(facturator.calculateTotal(cart)),
            8
    )
}
