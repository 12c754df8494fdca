package o

import com.model.geopagos.checkout.facturators.Facturator

/** Builds the facturator of the configured type: BASE from the currency config alone, TAXES also with the inventory's taxes. */
object FacturatorFactory {
    @JvmStatic
    fun create(type: Facturator.Type, config: CurrencyConfig, taxes: TaxRegistry): Facturator = when (type) {
        Facturator.Type.BASE -> BaseFacturator(config)
        Facturator.Type.TAXES -> TaxesFacturator(config, taxes)
    }
}
