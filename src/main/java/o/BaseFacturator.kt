package o

import com.model.geopagos.checkout.facturators.Facturator
import model.DefaultCurrencyProvider

/**
 * The facturator of the BASE type: the cart's amounts without taxes, in the merchant's currency,
 * as CheckoutFacturator works them out.
 */
class BaseFacturator(config: CurrencyConfig) : Facturator by CheckoutFacturator(
    CheckoutConfig(DefaultCurrencyProvider.getInstance().getCurrencyFor(config.currency.info.code))
)
