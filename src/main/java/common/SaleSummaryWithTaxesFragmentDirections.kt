package common

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvaza.mpossdk.R
import internal.TaxOption
import o.CurrencyConfig

/** The navigation actions of the sale summary with taxes (navigation/sale_summary_with_taxes_navigation_graph.xml). */
class SaleSummaryWithTaxesFragmentDirections private constructor() {

    /** To the tax options of the branch; the option already chosen, when there is one. */
    class ToTaxOptions(private val subsidiary: CurrencyConfig, private val taxSelected: TaxOption?) : NavDirections {
        override val actionId: Int = R.id.action_saleSummaryWithTaxes_to_taxOptions

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("subsidiary", subsidiary)
                putSerializable("taxSelected", taxSelected)
            }
    }
}
