package o

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The tax options screen's arguments (navigation/sale_summary_with_taxes_navigation_graph.xml): the branch
 * whose tax options it lists, the logged-in merchant configuration (MaterialLoginData.currencyConfig).
 */
class TaxOptionsArgs(val subsidiary: CurrencyConfig) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaxOptionsArgs {
            bundle.classLoader = TaxOptionsArgs::class.java.classLoader
            val subsidiary = bundle.getSerializable("subsidiary") as CurrencyConfig?
                ?: throw IllegalArgumentException("Required argument \"subsidiary\" is missing and does not have an android:defaultValue")
            return TaxOptionsArgs(subsidiary)
        }
    }
}
