package o

import com.model.geopagos.checkout.facturators.Facturator

/**
 * Holds what is needed to build a [Facturator] of the configured [Facturator.Type].
 */
class FacturatorHolder(
    val viewModel: DepositAccountViewModel,
    internal val dataProvider: FacturatorDataProvider,
    internal val type: Facturator.Type,
)
